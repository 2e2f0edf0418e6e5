// Stand-in for the provider's sign-in web flow (not served; a browser page at the provider): the
// user is signed in at the provider once per provider id, like a browser session, and every sign-in
// returns that account's OAuth access token as a credential to the waiting result handler.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.auth.phone.PhoneAuthResultHandler;
import auth.model.AuthProvider;
import auth.model.ExtraUserInfo;

public final class ProviderSignInActivity extends Activity {

    private static final Map<String, String> SESSIONS = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String providerId = getIntent().getStringExtra(AuthProvider.EXTRA_PROVIDER_ID);
        String accessToken;
        synchronized (SESSIONS) {
            accessToken = SESSIONS.get(providerId);
            if (accessToken == null) {
                accessToken = UUID.randomUUID().toString();
                SESSIONS.put(providerId, accessToken);
            }
        }
        PhoneAuthResultHandler.getInstance().onActivityResult(new ExtraUserInfo(providerId, null, accessToken, null),
                getIntent().getBooleanExtra(AuthProvider.EXTRA_LINK, false));
        finish();
    }
}
