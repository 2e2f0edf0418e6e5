package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for firebase-auth's internal request type (not served): the reauthenticate-with-
 * credential request: an assertion request.
 */
public final class zzdb extends ParcelValues {

    public static final Parcelable.Creator<zzdb> CREATOR = creator(zzdb::new, zzdb.class);

    public zzdb(zzfm request) {
        super(request);
    }

    zzdb(Parcel in) {
        super(in);
    }

    public zzfm zzdh() {
        return get(0);
    }
}
