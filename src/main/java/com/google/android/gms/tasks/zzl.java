package com.google.android.gms.tasks;

/**
 * Under the lock from zzk.zza, calls onFailure with the task's exception on the listener from
 * zzk.zzb, skipping a null listener.
 */
final class zzl implements Runnable {
  private final zzk zzo;
  private final Task zzg;

  public zzl(zzk listener, Task task) {
    this.zzo = listener;
    this.zzg = task;
  }

  @Override
  public final void run() {
    synchronized (zzk.zza(this.zzo)) {
      if (zzk.zzb(this.zzo) != null) {
        zzk.zzb(this.zzo).onFailure(this.zzg.getException());
      }
    }
  }
}
