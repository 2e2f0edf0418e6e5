/*
 * Cancellation token backed by a zzu of Void: cancel completes it with null, a request counts once
 * it is complete, and listeners attach as zzb-wrapped success listeners.
 */
package com.google.android.gms.tasks;

import android.support.annotation.NonNull;

final class zza extends CancellationToken {
  private final zzu<Void> zza = new zzu<>();

  public zza() {
  }

  public final void cancel() {
    this.zza.trySetResult(null);
  }

  @Override
  public final boolean isCancellationRequested() {
    return this.zza.isComplete();
  }

  @Override
  public final CancellationToken onCanceledRequested(@NonNull OnTokenCanceledListener listener) {
    this.zza.addOnSuccessListener(new zzb(this, listener));
    return this;
  }
}
