package app.auth.phone;

import com.google.android.gms.common.api.internal.BackgroundDetector;

/**
 * Listens to background state changes.
 */
public final class BackgroundStateListener implements BackgroundDetector.BackgroundStateChangeListener {

    public final AuthStateController authStateController;


    public BackgroundStateListener(AuthStateController authStateController) {
        this.authStateController = authStateController;
    }

    @Override
    public void onBackgroundStateChanged(boolean inBackground) {
        // Going to background marks the controller and notifies at once; coming back to the
        // foreground only clears the flag and runs the refresh if one is pending.
        if (inBackground) {
            AuthStateController.setInBackground(authStateController, true);
            authStateController.notifyStateChanged();
        } else {
            AuthStateController.setInBackground(authStateController, false);
            if(AuthStateController.hasPendingRefresh(authStateController)){
                AuthStateController.getRefreshTask(authStateController).execute();
            }
        }
    }
};
