// Stand-in for the Firebase core app (not served): a named app bound to the application context;
// the auth part uses it as the key for its per-app instances and its sign-in project.
package core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseApp {

    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private static final Map<String, FirebaseApp> APPS = new HashMap<>();

    private final Context applicationContext;
    private final String name;

    private FirebaseApp(Context applicationContext, String name) {
        this.applicationContext = applicationContext;
        this.name = name;
    }

    public static FirebaseApp initializeApp(Context context) {
        return initializeApp(context, DEFAULT_APP_NAME);
    }

    public static synchronized FirebaseApp initializeApp(Context context, String name) {
        FirebaseApp app = APPS.get(name);
        if (app == null) {
            app = new FirebaseApp(context.getApplicationContext(), name);
            APPS.put(name, app);
        }
        return app;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public String getName() {
        return name;
    }
}
