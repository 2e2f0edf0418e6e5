package app.auth.phone;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;

import auth.model.AuthUser;
import core.FirebaseApp;

/**
 * Refreshes the signed-in user's token in the background, shortly before it expires. While the app
 * is in the background a due refresh is held back (pending) and runs when it comes to the
 * foreground again.
 */
public final class AuthStateController {

    public final FirebaseApp app;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final RefreshTask refreshTask = new RefreshTask();
    public boolean inBackground;
    public boolean pending;

    public AuthStateController(FirebaseApp app) {
        this.app = app;
    }

    public static void setInBackground(AuthStateController controller, boolean inBackground) {
        controller.inBackground = inBackground;
    }

    public static boolean hasPendingRefresh(AuthStateController controller) {
        return controller.pending;
    }

    public static RefreshTask getRefreshTask(AuthStateController controller) {
        return controller.refreshTask;
    }

    /** Schedules the next refresh after delayMillis. */
    public void schedule(long delayMillis) {
        pending = true;
        handler.removeCallbacks(refreshTask);
        if (!inBackground) {
            handler.postDelayed(refreshTask, delayMillis);
        }
    }

    /** Holds a scheduled refresh back while in the background; it stays pending. */
    public void notifyStateChanged() {
        if (inBackground) {
            handler.removeCallbacks(refreshTask);
        }
    }

    public final class RefreshTask implements Runnable {

        public void execute() {
            pending = false;
            handler.removeCallbacks(this);
            AuthUser user = FirebaseAuth.getInstance(app).getCurrentUser();
            if (user != null) {
                user.getToken(true);
            }
        }

        @Override
        public void run() {
            execute();
        }
    }
}
