/*
 * Declares read access to extra sign-in details: a new-user flag, provider id, profile map and
 * username, on a SafeParcelable type.
 */
package auth.model;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.Map;

public interface AdditionalUserInfo extends SafeParcelable {
    boolean isNewUser();

    String getProviderId();

    Map<String, Object> getProfile();

    String getUsername();
}
