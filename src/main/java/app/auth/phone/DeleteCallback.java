package app.auth.phone;

/**
 * Told when the user is deleted, so the signed-in user can be cleared, and of failures.
 */
public interface DeleteCallback extends ReauthCallback {
    void onDeleted();
}
