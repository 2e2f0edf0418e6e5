package app.auth.phone;

import com.google.android.gms.internal.firebase_auth.zzes;

import auth.model.AuthUser;

/**
 * Told of each signed-in user together with its token.
 */
public interface SignInCallback {
    void onSuccess(zzes response, AuthUser user);
}
