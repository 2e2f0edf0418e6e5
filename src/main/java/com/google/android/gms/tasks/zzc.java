package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

import android.support.annotation.NonNull;

/**
 * Completion listener that hands each finished task to its executor as a zzd runnable; zzd then
 * applies the stored Continuation and writes the outcome into the zzu completion source.
 */
final class zzc<TResult, TContinuationResult> implements zzq<TResult> {
  private final Executor zzd;
  private final Continuation<TResult, TContinuationResult> zze;
  private final zzu<TContinuationResult> zzf;

  public zzc(@NonNull Executor executor, @NonNull Continuation<TResult, TContinuationResult> continuation, @NonNull zzu<TContinuationResult> completionSource) {
    this.zzd = executor;
    this.zze = continuation;
    this.zzf = completionSource;
  }

  /**
   * Static accessors let zzd reach the private completion source and continuation.
   */
  public static zzu zza(zzc listener) {
    return listener.zzf;
  }

  public static Continuation zzb(zzc listener) {
    return listener.zze;
  }

  @Override
  public final void cancel() {
    // Cancelling this listener is not supported.
    throw new UnsupportedOperationException();
  }

  @Override
  public final void onComplete(@NonNull Task<TResult> task) {
    // The continuation runs on the supplied executor, not on the thread that completed the task.
    this.zzd.execute(new zzd(this, task));
  }
}
