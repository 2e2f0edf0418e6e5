/*
 * Base for zze subclasses whose bytes come from zzd and are kept only weakly: getBytes,
 * synchronized on the instance, recomputes them whenever the cached array has been collected.
 */
package com.google.android.gms.common;

import java.lang.ref.WeakReference;

abstract class zzg extends zze {
  /**
   * Shared empty reference whose get returns null, so the first getBytes call on each instance
   * runs zzd.
   */
  private static final WeakReference<byte[]> zzw = new WeakReference<>(null);
  private WeakReference<byte[]> zzv = zzg.zzw;

  public zzg(byte[] bytes) {
    super(bytes);
  }

  @Override
  public final byte[] getBytes() {
    synchronized (this) {
      // Recomputes the bytes once the cached copy has been collected.
      byte[] bytes = this.zzv.get();
      if (bytes == null) {
        bytes = this.zzd();
        this.zzv = new WeakReference<>(bytes);
      }
      return bytes;
    }
  }

  public abstract byte[] zzd();
}
