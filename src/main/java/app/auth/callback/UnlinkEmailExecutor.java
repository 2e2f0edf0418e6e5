/*
 * accept first installs a TaskResultCallback on the operation so that the reply completes the
 * given TaskCompletionSource. It then sends one of two requests with the current user's access
 * token. When refreshRequired is set it calls unlinkEmailCredential; otherwise it sends a zzdv
 * through sendRequest.
 */
package app.auth.callback;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.firebase_auth.zzdv;
import com.google.android.gms.tasks.TaskCompletionSource;

import auth.model.AuthResult;

/**
 * RemoteCall form of the request that removes the email and password from the operation's current
 * user.
 */
public final class UnlinkEmailExecutor implements RemoteCall<AuthClient, TaskCompletionSource<AuthResult>> {
   public final UnlinkEmailCall operation;

   public UnlinkEmailExecutor(UnlinkEmailCall operation) {
      this.operation = operation;
   }

   @Override
   public final void accept(AuthClient client, TaskCompletionSource<AuthResult> source) throws RemoteException {
      // The assignment comes before either send, so the callback that completes source is in place
      // before any reply can arrive.
      operation.resultCallback = new TaskResultCallback<>(operation, source);
      if (operation.refreshRequired) {
         client.getService().unlinkEmailCredential(operation.currentUser.getAccessToken(), operation.callbackImpl);
      } else {
         client.getService().sendRequest(new zzdv(operation.currentUser.getAccessToken()), operation.callbackImpl);
      }
   }
}
