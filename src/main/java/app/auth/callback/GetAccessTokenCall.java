package app.auth.callback;

import android.text.TextUtils;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzcf;
import com.google.android.gms.internal.firebase_auth.zze;

import app.auth.phone.SignInCallback;
import app.auth.phone.SignInResults;
import auth.model.SignInResult;

/**
 * Gets a new access token given a refresh token and calls to the {@link SignInCallback} to
 * communicate the result.
 */
@VisibleForTesting
public final class GetAccessTokenCall extends AuthOperation<SignInResult, SignInCallback> {

    public final zzcf request;

    public GetAccessTokenCall(String refreshToken) {
        super(1);
        // Both null and empty refresh tokens are rejected here.
        Preconditions.checkNotEmpty(refreshToken, "refresh token cannot be null");
        this.request = new zzcf(refreshToken);
    }

    @Override
    public final TaskApiCall<AuthClient, SignInResult> createApiCall() {
        return TaskApiCall.builder()
        .setAutoResolveMissingFeatures(false)
        .setFeatures(useFallback ? null : new Feature[]{zze.zzf})
        .run((client, completionSource) -> {
        	this.callback = new OperationCallback<>(this, completionSource);
       
        	if (useFallback) {
        		client.getService().getAccessTokenLegacy(request.zzs(), this.completionSource);
        	} else {
        		client.getService().getAccessToken(request, this.completionSource);
        	}
        })
        .build();
    }

    @Override
    public final String getOperationName() {
        return "getAccessToken";
    }
    
    @Override
    public final void finish() {
        // Order matters: the token is restored before the user is cached, so the cached copy
        // includes it.
        if (TextUtils.isEmpty(user.zzs())) {
            // If the server didn't return the refresh token, keep the user's original refresh
            // token
            user.zzcm(request.zzs());
        }
        
        // cache the updated user
        userCache.save(user, provider);
        // The result carries only the access token and is built after the cache write.
        SignInResult result = SignInResults.of(user.getAccessToken());
        setResult(result);
    }
}
