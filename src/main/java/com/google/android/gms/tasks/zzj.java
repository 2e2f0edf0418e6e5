package com.google.android.gms.tasks;

/**
 * Under the lock from zzi.zza, passes the task to onComplete on the listener from zzi.zzb,
 * skipping a null listener.
 */
final class zzj implements Runnable {
  private final zzi zzm;
  private final Task zzg;

  public zzj(zzi listener, Task task) {
    this.zzm = listener;
    this.zzg = task;
  }

  @Override
  public final void run() {
    synchronized (zzi.zza(this.zzm)) {
      if (zzi.zzb(this.zzm) != null) {
        zzi.zzb(this.zzm).onComplete(this.zzg);
      }
    }
  }
}
