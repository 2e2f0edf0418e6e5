/*
 * Single-method callback that receives a typed result together with its Status.
 */
package app.auth.callback;

import com.google.android.gms.common.api.Status;

public interface ResultCallback<ResultT> {
    void onResult(ResultT result, Status status);
}
