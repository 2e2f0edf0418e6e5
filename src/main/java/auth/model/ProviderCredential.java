/*
 * Pairs the provider id and sign-in method passed to CredentialBase with an optional access token
 * that may be null and is returned as given.
 */
package auth.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ProviderCredential extends CredentialBase {
    public final String accessToken;

    public ProviderCredential(@NonNull String providerId, @NonNull String signInMethod, @Nullable String accessToken) {
        super(providerId, signInMethod);
        this.accessToken = accessToken;
    }

    @Nullable
    public final String getAccessToken() {
        return this.accessToken;
    }
}
