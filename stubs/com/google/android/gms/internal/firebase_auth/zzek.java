package com.google.android.gms.internal.firebase_auth;

import java.util.List;

/**
 * Stand-in for firebase-auth's internal account-lookup reply: the accounts found (not served).
 */
public final class zzek {

    public final List<zzem> users;

    public zzek(List<zzem> users) {
        this.users = users;
    }

    public List<zzem> zzer() {
        return users;
    }
}
