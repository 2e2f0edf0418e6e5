/*
 * Runnable that applies zzc's continuation to a finished task and records the outcome in zzc's
 * completion source: a cancelled task triggers zza on it, a thrown exception becomes its
 * exception, and otherwise the continuation's return value becomes its result.
 */
package com.google.android.gms.tasks;

final class zzd implements Runnable {
  private final zzc zzh;
  private final Task zzg;

  public zzd(zzc listener, Task task) {
    this.zzh = listener;
    this.zzg = task;
  }

  @Override
  public final void run() {
    if (this.zzg.isCanceled()) {
      zzc.zza(this.zzh).zza();
    } else {
      Object result;
      try {
        result = zzc.zzb(this.zzh).then(this.zzg);
      } catch (RuntimeExecutionException e) {
        // Report the wrapped cause when it is an Exception.
        if (e.getCause() instanceof Exception) {
          zzc.zza(this.zzh).setException((Exception) e.getCause());
        } else {
          zzc.zza(this.zzh).setException(e);
        }
        // Returning here keeps setResult below from running after setException.
        return;
      } catch (Exception e) {
        zzc.zza(this.zzh).setException(e);
        return;
      }
      zzc.zza(this.zzh).setResult(result);
    }
  }
}
