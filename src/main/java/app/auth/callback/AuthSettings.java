package app.auth.callback;

/**
 * Settings of the auth service: whether it supports second factors and linking errors that carry
 * the credential to retry with.
 */
public final class AuthSettings {

    public final boolean enabled;

    public AuthSettings(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
