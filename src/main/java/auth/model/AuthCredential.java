/*
 * Abstract parcelable credential; subclasses report a provider and a sign-in method name.
 */
package auth.model;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class AuthCredential extends AbstractSafeParcelable {

  public abstract String getProvider();

  public abstract String getSignInMethod();

}
