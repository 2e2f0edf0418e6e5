package auth.model;

import android.app.Activity;
import android.content.Intent;

/**
 * A provider whose sign-in runs in an activity: startActivity opens it for this provider id, to
 * link the credential it returns (link) or to reauthenticate with it.
 */
public class AuthProvider {

    public static final String ACTION_SIGN_IN = "auth.model.action.PROVIDER_SIGN_IN";
    public static final String EXTRA_PROVIDER_ID = "auth.model.extra.PROVIDER_ID";
    public static final String EXTRA_LINK = "auth.model.extra.LINK";

    public final String providerId;

    public AuthProvider(String providerId) {
        this.providerId = providerId;
    }

    public void startActivity(Activity activity, boolean link) {
        activity.startActivity(new Intent(ACTION_SIGN_IN).setPackage(activity.getPackageName())
                .putExtra(EXTRA_PROVIDER_ID, providerId).putExtra(EXTRA_LINK, link));
    }
}
