/*
 * Abstract holder whose subclasses expose a non-null list of ProviderData.
 */
package auth.model;

import android.support.annotation.NonNull;

import java.util.List;

public abstract class UserProviderList {
  @NonNull
  public abstract List<ProviderData> getProviderData();
}
