package com.google.android.gms.internal.firebase_auth;

/**
 * Stand-in for firebase-auth's internal create-auth-uri request: the email asked about and the
 * continue URI (here the tenant id) (not served).
 */
public final class zzed {

    public final String identifier;
    public final String continueUri;

    public zzed(String identifier, String continueUri) {
        this.identifier = identifier;
        this.continueUri = continueUri;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getContinueUri() {
        return continueUri;
    }
}
