package app.auth.phone;

import com.google.android.gms.common.annotation.KeepForSdk;

import annotations.NonNull;
import actions.ActionResult;

@KeepForSdk
public interface ResultCallback {
    @KeepForSdk
    void onResult(@NonNull ActionResult result);
}
