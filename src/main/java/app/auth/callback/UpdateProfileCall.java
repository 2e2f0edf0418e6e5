/*
 * Holds a non-null UserProfileChangeRequest and sends it in a zzcd request with the current user's
 * access token. On the reply, it calls replyUser and completes with a null result. The request is
 * passed through unchanged; none of its fields is checked here.
 */
package app.auth.callback;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth.zzcd;

import app.auth.phone.SignInCallback;
import auth.model.UserProfileChangeRequest;

/**
 * Changes the current user's display name and photo.
 */
public final class UpdateProfileCall extends AuthOperation<Void, SignInCallback> {

    public final UserProfileChangeRequest request;

    public UpdateProfileCall(UserProfileChangeRequest request) {
        super(2);
        this.request = Preconditions.checkNotNull(request, "request cannot be null");
    }

    @Override
    public final TaskApiCall<AuthClient, Void> createTask() {
        return requestTask(service -> service.sendRequest(new zzcd(currentUser.getAccessToken(), request), callbackImpl));
    }

    @Override
    public final String getOperationName() {
        return "updateProfile";
    }

    @Override
    public final void execute() {
        replyUser();
        setResult(null);
    }
}
