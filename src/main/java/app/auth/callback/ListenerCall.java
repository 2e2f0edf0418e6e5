/*
 * Sends the current user's access token together with the phone credential. On the reply, execute
 * calls replyUser and then completes with no value.
 */
package app.auth.callback;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth.zzch;

import app.auth.phone.SignInCallback;
import auth.model.ListenerCallback;

/**
 * Sets the current user's phone number from a verified phone credential.
 */
public final class ListenerCall extends AuthOperation<Void, SignInCallback> {

    public final ListenerCallback credential;

    public ListenerCall(ListenerCallback credential) {
        super(2);
        this.credential = Preconditions.checkNotNull(credential, "credential cannot be null");
    }

    @Override
    public final TaskApiCall<AuthClient, Void> createTask() {
        // currentUser is read when the task runs, not at construction, so it must be set by then;
        // a null user throws here.
        return requestTask(service -> service.sendRequest(new zzch(currentUser.getAccessToken(), credential), callbackImpl));
    }

    @Override
    public final String getOperationName() {
        return "updatePhoneNumber";
    }

    @Override
    public final void execute() {
        replyUser();
        setResult(null);
    }
}
