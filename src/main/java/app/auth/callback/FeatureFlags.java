package app.auth.callback;

/**
 * Whether the caller of the auth service handles the replies AuthSettings enables.
 */
public final class FeatureFlags {

    public final boolean active;

    public FeatureFlags(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
