package auth.model;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Declares a user's last sign-in and creation timestamps as longs, on a SafeParcelable type.
 */
public interface UserMetadata extends SafeParcelable {
    long getLastSignInTimestamp();

    long getCreationTimestamp();
}
