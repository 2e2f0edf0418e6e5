/*
 * Holds one identity of a user as immutable public fields and serves them through UserInfo. It is
 * filled from a zzem with a providerId the caller chooses, from a zzew that brings its own
 * providerId, or field by field. The photo URL is kept as a string and parsed only when it is
 * asked for.
 */
package app.auth.phone;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.firebase_auth.zzem;
import com.google.android.gms.internal.firebase_auth.zzew;

import auth.model.UserInfo;

/**
 * One identity of a user: the account itself (under the "firebase" id) or one linked provider.
 */
public final class FirebaseUserInfo implements UserInfo {

    public final String uid;
    public final String providerId;
    public final String displayName;
    public final String photoUrl;
    public final String email;
    public final String phoneNumber;
    public final boolean emailVerified;

    public FirebaseUserInfo(zzem account, String providerId) {
        this(account.getUid(), providerId, account.getDisplayName(), account.getPhotoUrl(), account.getEmail(),
                account.getPhoneNumber(), account.isEmailVerified());
    }

    /**
     * A zzew supplies no verification flag here, so emailVerified is always false for identities
     * built this way.
     */
    public FirebaseUserInfo(zzew provider) {
        this(provider.getUid(), provider.getProviderId(), provider.getDisplayName(), provider.getPhotoUrl(),
                provider.getEmail(), provider.getPhoneNumber(), false);
    }

    public FirebaseUserInfo(String uid, String providerId, String displayName, String photoUrl, String email,
            String phoneNumber, boolean emailVerified) {
        this.uid = uid;
        this.providerId = providerId;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.emailVerified = emailVerified;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getProviderId() {
        return providerId;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Null and empty strings both give null rather than an empty Uri. Any other string is parsed
     * as it stands, with no check that it is a well-formed URL.
     */
    @Override
    public Uri getPhotoUrl() {
        return TextUtils.isEmpty(photoUrl) ? null : Uri.parse(photoUrl);
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public boolean isEmailVerified() {
        return emailVerified;
    }
}
