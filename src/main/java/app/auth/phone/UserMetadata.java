/*
 * Carries two timestamps of an account, the last sign-in and the creation, and writes them to a
 * Parcel in the safe-parcel layout.
 */
package app.auth.phone;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * When the user last signed in and when the account was created.
 */
public final class UserMetadata extends AbstractSafeParcelable implements auth.model.UserMetadata {

    public final long lastSignInTimestamp;
    public final long creationTimestamp;

    public UserMetadata(long lastSignInTimestamp, long creationTimestamp) {
        this.lastSignInTimestamp = lastSignInTimestamp;
        this.creationTimestamp = creationTimestamp;
    }

    @Override
    public long getLastSignInTimestamp() {
        return lastSignInTimestamp;
    }

    @Override
    public long getCreationTimestamp() {
        return creationTimestamp;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The header reserves room for the object's length, which finishObjectHeader fills in. A
        // reader matches the two values by field ids 1 and 2, so those ids must stay as they are.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeLong(dest, 1, lastSignInTimestamp);
        SafeParcelWriter.writeLong(dest, 2, creationTimestamp);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
