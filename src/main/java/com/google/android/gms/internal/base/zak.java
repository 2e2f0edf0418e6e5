package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;
import android.support.v4.util.u6e6u6e7_2;

public final class zak extends u6e6u6e7_2<Object, Drawable> {
  public zak() {
    super(10);
  }
}
