/*
 * Forwards auth results to one FirebaseAuth: a success updates the current user with the response
 * and user, and a failure signs out only for three status codes. Every other failure code is
 * ignored, and the user stays signed in.
 */
package auth.model;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth.zzes;
import com.google.firebase.auth.FirebaseAuth;

import app.auth.phone.AuthCallback;

public final class FirebaseAuthCallback implements AuthCallback {

    /**
     * The FirebaseAuth instance that both onSuccess and onFailure act on.
     */
    public final FirebaseAuth auth;

    public FirebaseAuthCallback(FirebaseAuth auth) {
        this.auth = auth;
    }

    @Override
    public final void onSuccess(@NonNull zzes response, @NonNull AuthUser user) {
        // Both arguments go to updateCurrentUser unchanged, with true as the third argument.
        this.auth.updateCurrentUser(user, response, true);
    }

    @Override
    public final void onFailure(Status status) {
        int statusCode = status.getStatusCode();
        // These Firebase Auth error codes sign the current user out.
        if (statusCode == 17011 || statusCode == 17021 || statusCode == 17005) {
            this.auth.signOut();
        }
    }
}
