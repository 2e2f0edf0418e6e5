/*
 * Handles a zzek reply. When it holds at least one zzem entry, the first entry is saved together
 * with the stored zzes through accessTokenCallback.callback; an empty list and any error go to the
 * wrapped TokenCallback instead.
 */
package app.auth.callback;

import com.google.android.gms.internal.firebase_auth.zzek;
import com.google.android.gms.internal.firebase_auth.zzem;
import com.google.android.gms.internal.firebase_auth.zzes;

import java.util.List;

import android.support.annotation.Nullable;

public final class UserListCallback implements TokenCallback {

	public final AccessTokenCallback accessTokenCallback;
	public final TokenCallback callback;
	public final zzes response;

	public UserListCallback(AccessTokenCallback accessTokenCallback, 
					TokenCallback callback, 
					zzes response) {
		this.accessTokenCallback = accessTokenCallback;
		this.callback = callback;
		this.response = response;
	}

	@Override
	public final void onSuccess(Object result) {
		zzek getAccountInfoResponse = (zzek) result;
		List<zzem> users = getAccountInfoResponse.zzer();
		// A null list and an empty list both report "No users" and return, and any entries after
		// index 0 are ignored.
		if (users == null || users.isEmpty()) {
			callback.onError("No users");
			return;
		}
		
		accessTokenCallback.callback.saveUser(response, 
				users.get(0));
	}

	@Override
	public final void onError(@Nullable String error) {
		callback.onError(error);
	}
	
	}
