/*
 * Runnable that applies zze's continuation to a finished task, expecting another Task back.
 * Exceptions from the continuation go to zze's completion source, with a
 * RuntimeExecutionException's Exception cause reported in place of the wrapper. A returned task
 * gets zze attached as its success, failure and cancel listener, so its outcome reaches zze; no
 * cancelled-input check happens here.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

final class zzf implements Runnable {
  private final zze zzi;
  private final Task zzg;

  public zzf(zze listener, Task task) {
    this.zzi = listener;
    this.zzg = task;
  }

  @Override
  public final void run() {
    Task continuationTask;
    try {
      continuationTask = (Task) zze.zza(this.zzi).then(this.zzg);
    } catch (RuntimeExecutionException e) {
      if (e.getCause() instanceof Exception) {
        zze.zzb(this.zzi).setException((Exception) e.getCause());
      } else {
        zze.zzb(this.zzi).setException(e);
      }
      return;
    } catch (Exception e) {
      zze.zzb(this.zzi).setException(e);
      return;
    }

    // A null task has no outcome to follow, so zze is failed directly with a NullPointerException.
    if (continuationTask == null) {
      this.zzi.onFailure(new NullPointerException("Continuation returned null"));
    } else {
      // All three listeners share the executor in TaskExecutors.zzw.
      Executor executor = TaskExecutors.zzw;
      continuationTask.addOnSuccessListener(executor, this.zzi);
      continuationTask.addOnFailureListener(executor, this.zzi);
      continuationTask.addOnCanceledListener(executor, this.zzi);
    }
  }
}
