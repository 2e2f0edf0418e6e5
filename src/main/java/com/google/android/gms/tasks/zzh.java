package com.google.android.gms.tasks;

/**
 * Under the lock from zzg.zza, calls onCanceled on the listener from zzg.zzb, doing nothing when
 * it is null.
 */
final class zzh implements Runnable {
  private final zzg zzk;

  public zzh(zzg listener) {
    this.zzk = listener;
  }

  @Override
  public final void run() {
    synchronized (zzg.zza(this.zzk)) {
      if (zzg.zzb(this.zzk) != null) {
        zzg.zzb(this.zzk).onCanceled();
      }
    }
  }
}
