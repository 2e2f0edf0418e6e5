package com.google.android.gms.internal.firebase_auth;

/**
 * Stand-in for firebase-auth's internal out-of-band request types (not served), with their wire
 * numbers.
 */
public enum zzfw {
    OOB_REQ_TYPE_UNSPECIFIED(0),
    PASSWORD_RESET(1),
    VERIFY_EMAIL(4),
    EMAIL_SIGNIN(6);

    private final int number;

    zzfw(int number) {
        this.number = number;
    }

    public final int zzbq() {
        return number;
    }

    /** Null for a number no type has. */
    public static zzfw zzk(int number) {
        for (zzfw type : values()) {
            if (type.number == number) {
                return type;
            }
        }
        return null;
    }
}
