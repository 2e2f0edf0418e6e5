/*
 * zzm built with false and two nulls whose getErrorMessage calls the stored Callable on each
 * request, wrapping any thrown exception in RuntimeException.
 */
package com.google.android.gms.common;

import java.util.concurrent.Callable;

final class zzo extends zzm {
  private final Callable<String> zzaf;

  private zzo(Callable<String> callable) {
    super(false, null, null);
    this.zzaf = callable;
  }

  public zzo(Callable callable, zzn ignored) {
    this(callable);
  }

  @Override
  public final String getErrorMessage() {
    try {
      return this.zzaf.call();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
