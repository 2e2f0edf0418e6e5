/*
 * Continuation that calls getResult on the incoming task, so anything it throws propagates, and
 * otherwise completes with null.
 */
package com.google.android.gms.common;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import android.support.annotation.NonNull;

final class zaa implements Continuation {
  public zaa(GoogleApiAvailability availability) {
  }

  @Override
  public final Object then(@NonNull Task task) throws Exception {
    task.getResult();
    return null;
  }
}
