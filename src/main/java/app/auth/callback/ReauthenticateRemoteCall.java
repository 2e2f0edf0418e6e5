/*
 * Sends a token-only request for the wrapped operation's signed-in user and routes the reply
 * through that operation's own callbacks. refreshRequired picks which of two service calls is
 * used.
 */
package app.auth.callback;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.firebase_auth.zzbz;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * RemoteCall form of the reload request (ReloadOperation). Token, mode and callback come from the
 * wrapped operation.
 */
public final class ReauthenticateRemoteCall implements RemoteCall {
   public final AuthOperation operation;

   public ReauthenticateRemoteCall(AuthOperation operation) {
      this.operation = operation;
   }

   @Override
   public final void accept(Object rawClient, Object rawSource) throws RemoteException {
      AuthOperation operation = this.operation;
      AuthClient client = (AuthClient)rawClient;
      TaskCompletionSource taskCompletionSource = (TaskCompletionSource)rawSource;
      // Rebinds the operation's result callback to this call's source before sending, so the reply
      // completes this task.
      operation.resultCallback = new TaskResultCallback<>(operation, taskCompletionSource);
      if (operation.refreshRequired) {
         // The refresh path calls reload with the raw access token. The other path wraps the token
         // in zzbz for sendRequest.
         client.getService().reload(operation.currentUser.getAccessToken(), operation.callbackImpl);
      } else {
         client.getService().sendRequest(new zzbz(operation.currentUser.getAccessToken()), operation.callbackImpl);
      }

   }
}
