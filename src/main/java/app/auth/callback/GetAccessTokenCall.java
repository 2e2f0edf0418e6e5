/*
 * Wraps a refresh-token exchange as a task. createTask builds the call, the service replies
 * through callbackImpl, and execute then reads tokenResponse, hands it to the callback with
 * currentUser and completes the task with the access token.
 */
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
        // Null and empty refresh tokens are both rejected here, before any request object is
        // built, even though the message names only null.
        Preconditions.checkNotEmpty(refreshToken, "refresh token cannot be null");
        this.request = new zzcf(refreshToken);
    }

    @Override
    public final TaskApiCall<AuthClient, SignInResult> createTask() {
        // When refreshRequired is set, no feature is declared; otherwise the call declares
        // zze.zzf, with auto-resolution of missing features turned off.
        return TaskApiCall.<AuthClient, SignInResult>builder()
        .setAutoResolveMissingFeatures(false)
        .setFeatures(refreshRequired ? null : new Feature[]{zze.zzf})
        .run((client, completionSource) -> {
        	// Assigned on each run, before the request is sent, so this operation is bound to that
        	// task's completion source.
        	this.resultCallback = new TaskResultCallback<>(this, completionSource);
       
        	// There are two request paths: getAccessToken with the bare zzs() string, or
        	// sendRequest with the whole zzcf object.
        	if (refreshRequired) {
        		client.getService().getAccessToken(request.zzs(), this.callbackImpl);
        	} else {
        		client.getService().sendRequest(request, this.callbackImpl);
        	}
        })
        .build();
    }

    @Override
    public final String getOperationName() {
        return "getAccessToken";
    }
    
    @Override
    public final void execute() {
        // TextUtils.isEmpty covers both null and empty, and in either case the request's zzs()
        // value is copied in through zzcm before the callback sees tokenResponse.
        if (TextUtils.isEmpty(tokenResponse.zzs())) {
            // If the server didn't return the refresh token, keep the user's original refresh
            // token
            tokenResponse.zzcm(request.zzs());
        }
        
        // cache the updated user
        callback.onSuccess(tokenResponse, currentUser);
        // The task resolves to a SignInResult built only from the access token.
        setResult(SignInResults.of(tokenResponse.getAccessToken()));
    }
}
