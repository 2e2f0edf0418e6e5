/*
 * Callback that receives one non-null action result through onResult.
 */
package app.auth.phone;

import com.google.android.gms.common.annotation.KeepForSdk;

import android.support.annotation.NonNull;
import actions.ActionResult;

@KeepForSdk
public interface ResultCallback {
    @KeepForSdk
    void onResult(@NonNull ActionResult result);
}
