package com.google.android.gms.common;

import java.util.Arrays;

final class zzf extends zze {
  private final byte[] zzu;

  public zzf(byte[] bytes) {
    // The base class receives only the first 25 bytes.
    super(Arrays.copyOfRange(bytes, 0, 25));
    this.zzu = bytes;
  }

  @Override
  public final byte[] getBytes() {
    return this.zzu;
  }
}
