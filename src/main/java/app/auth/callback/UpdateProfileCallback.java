/*
 * Applies a profile change once an access token is available. The success path builds a zzfg
 * request carrying that token and adds the display name and photo only when the change sets or
 * removes them. It then passes the request with this callback to
 * AccountRequests.lookupAndUpdateAccount. Errors become a Status for the AuthCallback.
 */
package app.auth.callback;

import com.google.android.gms.internal.firebase_auth.zzes;
import com.google.android.gms.internal.firebase_auth.zzfg;

import android.support.annotation.Nullable;

import app.auth.phone.AuthErrors;

import auth.model.UserProfileChangeRequest;

public final class UpdateProfileCallback implements TokenCallback {
    public final AccountRequests accountRequests;
    public final UserProfileChangeRequest profileChangeRequest;
    public final AuthCallback callback;

    public UpdateProfileCallback(AccountRequests accountRequests, UserProfileChangeRequest profileChangeRequest, AuthCallback authCallback) {
        this.accountRequests = accountRequests;
        this.profileChangeRequest = profileChangeRequest;
        this.callback = authCallback;
    }

    @Override
    public final void onSuccess(Object result) {
        // The cast throws ClassCastException if the result is anything but a zzes.
        zzes firebaseTokenResponse = (zzes) result;
        zzfg setAccountInfoRequest = new zzfg();
        setAccountInfoRequest.zzcq(firebaseTokenResponse.getAccessToken());
        // When neither condition holds, no display name is put on the request; when removal is
        // requested, getDisplayName() is sent whatever it returns.
        if (this.profileChangeRequest.shouldRemoveDisplayName() || this.profileChangeRequest.getDisplayName() != null) {
            setAccountInfoRequest.zzct(this.profileChangeRequest.getDisplayName());
        }
        if (this.profileChangeRequest.shouldRemovePhotoUri() || this.profileChangeRequest.getPhotoUri() != null) {
            // The URI is sent through getPhotoUrl(), not the getPhotoUri() used in the check.
            setAccountInfoRequest.zzcu(this.profileChangeRequest.getPhotoUrl());
        }
        // This object is passed along as the token callback for the lookup and update.
        AccountRequests.lookupAndUpdateAccount(this.accountRequests, this.callback, firebaseTokenResponse, setAccountInfoRequest, this);
    }

    @Override
    public final void onError(@Nullable String error) {
        this.callback.onFailure(AuthErrors.toStatus(error));
    }
}
