/*
 * Stores a non-empty new password and sends it in a zzcb request with the current user's access
 * token. On the reply, it calls replyUser and completes with a null result, matching the Void
 * result type.
 */
package app.auth.callback;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth.zzcb;

import app.auth.phone.SignInCallback;

/**
 * Sets a new password for the current user.
 */
public final class UpdatePasswordCall extends AuthOperation<Void, SignInCallback> {

    public final String password;

    public UpdatePasswordCall(String password) {
        super(2);
        // checkNotEmpty throws for both a null and an empty password, before any request is built.
        this.password = Preconditions.checkNotEmpty(password, "password cannot be null or empty");
    }

    @Override
    public final TaskApiCall<AuthClient, Void> createTask() {
        return requestTask(service -> service.sendRequest(new zzcb(currentUser.getAccessToken(), password), callbackImpl));
    }

    @Override
    public final String getOperationName() {
        return "updatePassword";
    }

    @Override
    public final void execute() {
        replyUser();
        setResult(null);
    }
}
