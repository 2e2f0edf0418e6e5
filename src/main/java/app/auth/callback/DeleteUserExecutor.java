/*
 * Runs once the remote client is connected. It first ties the operation to this task's completion
 * source, then sends one of two delete requests, each carrying the current user's access token.
 */
package app.auth.callback;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.firebase_auth.zzbr;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * RemoteCall form of a delete request for the operation's current user.
 */
public final class DeleteUserExecutor implements RemoteCall<AuthClient, TaskCompletionSource<Void>> {
   public final DeleteUserCall operation;

   public DeleteUserExecutor(DeleteUserCall operation) {
      this.operation = operation;
   }

   @Override
   public final void accept(AuthClient client, TaskCompletionSource<Void> source) throws RemoteException {
      // Replaces any earlier result callback with one bound to this call's source, before either
      // request goes out.
      operation.resultCallback = new TaskResultCallback<>(operation, source);
      // refreshRequired selects the dedicated deleteUser service call; otherwise a generic request
      // object wraps the same token.
      if (operation.refreshRequired) {
         client.getService().deleteUser(operation.currentUser.getAccessToken(), operation.callbackImpl);
      } else {
         client.getService().sendRequest(new zzbr(operation.currentUser.getAccessToken()), operation.callbackImpl);
      }
   }
}
