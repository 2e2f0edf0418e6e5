package com.google.android.gms.internal.firebase_auth;

import auth.model.ExtraUserInfo;

/**
 * Stand-in for firebase-auth's internal assertion reply (not served): either tokens with the
 * provider's raw profile, or (zzfc) a failure to report with its error message, where zzfb marks
 * an email that already has an account under another credential.
 */
public final class zzfo extends TokenReply {

    public final String providerId;
    public final String rawUserInfo;
    public final Boolean newUser;
    public final ExtraUserInfo credential;
    public final String email;
    public final String tenantId;
    public final String errorMessage;
    public final boolean existingAccount;

    public zzfo(String idToken, String refreshToken, long expiresIn, String providerId, String rawUserInfo,
            Boolean newUser, ExtraUserInfo credential, String email, String tenantId, String errorMessage,
            boolean existingAccount) {
        super(idToken, refreshToken, expiresIn);
        this.providerId = providerId;
        this.rawUserInfo = rawUserInfo;
        this.newUser = newUser;
        this.credential = credential;
        this.email = email;
        this.tenantId = tenantId;
        this.errorMessage = errorMessage;
        this.existingAccount = existingAccount;
    }

    public boolean zzfc() {
        return errorMessage != null;
    }

    public boolean zzfb() {
        return existingAccount;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ExtraUserInfo zzdo() {
        return credential;
    }

    public String getEmail() {
        return email;
    }

    public String zzba() {
        return tenantId;
    }

    public String getRawUserInfo() {
        return rawUserInfo;
    }

    public String getProviderId() {
        return providerId;
    }

    public Boolean isNewUser() {
        return newUser;
    }
}
