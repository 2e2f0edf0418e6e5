/*
 * Builds a Google credential from an ID token and an access token, either of which may be null,
 * and returns it as an AuthCredential.
 */
package auth.model;

import android.support.annotation.Nullable;

public class GoogleCredentialFactory {
  public static final String PROVIDER_ID = "google.com";
  public static final String GOOGLE_PROVIDER_ID = "google.com";

  public static AuthCredential getCredential(@Nullable String idToken,
      @Nullable String accessToken) {
    return new GoogleCredential(idToken, accessToken);
  }
}
