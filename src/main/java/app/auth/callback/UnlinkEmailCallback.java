package app.auth.callback;

import com.google.android.gms.internal.firebase_auth.zzes;
import com.google.android.gms.internal.firebase_auth.zzfg;

import android.support.annotation.Nullable;

import app.auth.phone.AuthErrors;

/**
 * With a valid token, unlinks the email credential: builds an account update that removes the
 * password and email and hands it to {@link AccountRequests}; errors are passed to the callback as
 * a status.
 */
public final class UnlinkEmailCallback implements TokenCallback {

	public final AccountRequests accountRequests;
	public final AuthCallback callback;

	public UnlinkEmailCallback(AccountRequests accountRequests, AuthCallback callback) {
		this.accountRequests = accountRequests;
		this.callback = callback;
	}

	@Override
	public final void onSuccess(Object result) {
		zzes response = (zzes) result;

		// Only the access token is copied from the response; the next two setters are given null
		// explicitly.
		zzfg request = new zzfg();
		request.zzcq(response.getAccessToken())
				.zzcr(null)
				.zzcs(null);

		// This callback is passed along as well, together with the response and the new request.
		AccountRequests.lookupAndUpdateAccount(accountRequests, callback, response, request, this);
	}

	@Override
	public final void onError(@Nullable String error) {
		// String errors become a Status here, because the AuthCallback receives failures as a
		// Status.
		callback.onFailure(AuthErrors.toStatus(error));
	}

}
