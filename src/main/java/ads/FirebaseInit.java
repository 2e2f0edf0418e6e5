package ads;

/**
 * Where the second realtime database, the one that holds "Users", lives.
 */
public class FirebaseInit {
    public static final String DATABASE_URL = "https://YOUR_USERS_DATABASE.firebaseio.com";

    public static String getDatabaseUrl() {
        return DATABASE_URL;
    }
}
