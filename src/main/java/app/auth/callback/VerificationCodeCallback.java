package app.auth.callback;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.firebase_auth.zzfe;
import android.support.annotation.Nullable;

import app.auth.phone.AuthErrors;
import auth.model.ListenerCallback;

/**
 * Reports the session of a texted code, then the credential when the code reached this device
 * (retrieved automatically), or else, after the request's timeout, that automatic retrieval of
 * the code has ended.
 */
public final class VerificationCodeCallback implements TokenCallback {
    public final AccountRequests accountRequests;
    public final zzfe request;
    public final AuthCallback callback;

    public VerificationCodeCallback(AccountRequests accountRequests, zzfe request, AuthCallback callback) {
        this.accountRequests = accountRequests;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        String verificationId = (String) result;
        callback.onCodeSent(verificationId);
        String smsCode = accountRequests.apiClient.codeTextedToDevice(request.getPhoneNumber());
        if (smsCode != null) {
            callback.onVerificationCompleted(new ListenerCallback(verificationId, smsCode, true));
        } else if (request.getTimeoutMillis() > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> callback.onCodeTimeout(verificationId), request.getTimeoutMillis());
        }
    }

    @Override
    public final void onError(@Nullable String error) {
        callback.onFailure(AuthErrors.toStatus(error));
    }
}
