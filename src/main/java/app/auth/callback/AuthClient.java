/*
 * Play services API client whose getService can throw DeadObjectException.
 */
package app.auth.callback;

import android.os.DeadObjectException;

import com.google.android.gms.common.api.Api;

public interface AuthClient extends Api.Client {
   AuthService getService() throws DeadObjectException;
}
