/*
 * Links a wrapper type to a zzjc subtype: wrap yields WrapperT, getProtoParser returns
 * zzjm<ProtoT>.
 */
package app.auth.callback;

import com.google.android.gms.internal.firebase_auth.zzjc;
import com.google.android.gms.internal.firebase_auth.zzjm;

public interface ProtoWrapper<WrapperT extends ProtoWrapper<?, ?>, ProtoT extends zzjc> {
    WrapperT wrap(zzjc proto);

    zzjm<ProtoT> getProtoParser();
}
