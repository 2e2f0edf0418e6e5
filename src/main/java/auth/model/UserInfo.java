package auth.model;

import android.net.Uri;

import androidx.annotation.Nullable;

/**
 * Declares read access to one user's profile: uid and provider id, an optional display name,
 * photo, phone and email, and an email-verified flag.
 */
public interface UserInfo {
    String getUid();

    String getProviderId();

    @Nullable
    String getDisplayName();

    @Nullable
    Uri getPhotoUrl();

    @Nullable
    String getPhoneNumber();

    @Nullable
    String getEmail();

    boolean isEmailVerified();
}
