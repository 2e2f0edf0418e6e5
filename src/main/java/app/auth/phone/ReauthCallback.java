package app.auth.phone;

import com.google.android.gms.common.api.Status;

/**
 * Told of each failed user operation.
 */
public interface ReauthCallback {
    void onFailure(Status status);
}
