package com.google.android.gms.tasks;

/**
 * Under the lock from zzm.zza, calls onSuccess with the task's result on the listener from
 * zzm.zzb, skipping a null listener.
 */
final class zzn implements Runnable {
  private final zzm zzq;
  private final Task zzg;

  public zzn(zzm listener, Task task) {
    this.zzq = listener;
    this.zzg = task;
  }

  @Override
  public final void run() {
    synchronized (zzm.zza(this.zzq)) {
      if (zzm.zzb(this.zzq) != null) {
        zzm.zzb(this.zzq).onSuccess(this.zzg.getResult());
      }
    }
  }
}
