/*
 * Forwards each AuthService call across a Binder connection. Every method gets a Parcel from the
 * inherited zza(), writes its arguments in parameter order with the AuthCallbacks always last, and
 * passes the parcel with a fixed integer code to the inherited zza(int, Parcel). Strings are
 * written with Parcel.writeString, and callbacks, settings and request objects with zzd.zza. The
 * class keeps no fields of its own; the only shared state is what the constructor hands to zzb.
 * Every method returns void, so the caller sees no result from the call itself, only the callback
 * it passed in or a thrown RemoteException.
 */
package app.auth.callback;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.firebase_auth.zzb;
import com.google.android.gms.internal.firebase_auth.zzbn;
import com.google.android.gms.internal.firebase_auth.zzbp;
import com.google.android.gms.internal.firebase_auth.zzbr;
import com.google.android.gms.internal.firebase_auth.zzbt;
import com.google.android.gms.internal.firebase_auth.zzbv;
import com.google.android.gms.internal.firebase_auth.zzbx;
import com.google.android.gms.internal.firebase_auth.zzbz;
import com.google.android.gms.internal.firebase_auth.zzcb;
import com.google.android.gms.internal.firebase_auth.zzcd;
import com.google.android.gms.internal.firebase_auth.zzcf;
import com.google.android.gms.internal.firebase_auth.zzch;
import com.google.android.gms.internal.firebase_auth.zzcj;
import com.google.android.gms.internal.firebase_auth.zzcl;
import com.google.android.gms.internal.firebase_auth.zzcn;
import com.google.android.gms.internal.firebase_auth.zzcp;
import com.google.android.gms.internal.firebase_auth.zzcr;
import com.google.android.gms.internal.firebase_auth.zzct;
import com.google.android.gms.internal.firebase_auth.zzcv;
import com.google.android.gms.internal.firebase_auth.zzcx;
import com.google.android.gms.internal.firebase_auth.zzcz;
import com.google.android.gms.internal.firebase_auth.zzd;
import com.google.android.gms.internal.firebase_auth.zzdb;
import com.google.android.gms.internal.firebase_auth.zzdd;
import com.google.android.gms.internal.firebase_auth.zzdf;
import com.google.android.gms.internal.firebase_auth.zzdh;
import com.google.android.gms.internal.firebase_auth.zzdj;
import com.google.android.gms.internal.firebase_auth.zzdl;
import com.google.android.gms.internal.firebase_auth.zzdn;
import com.google.android.gms.internal.firebase_auth.zzdp;
import com.google.android.gms.internal.firebase_auth.zzdr;
import com.google.android.gms.internal.firebase_auth.zzdt;
import com.google.android.gms.internal.firebase_auth.zzdv;
import com.google.android.gms.internal.firebase_auth.zzdx;
import com.google.android.gms.internal.firebase_auth.zzfe;
import com.google.android.gms.internal.firebase_auth.zzfm;

import auth.model.ActionCodeSettings;
import auth.model.ListenerCallback;
import auth.model.UserProfileChangeRequest;
import auth.model.ValueHolder;

/**
 * A final class with one method per code, all built on zzb; the code and the write order in each
 * method are the only things that distinguish one remote operation from another.
 */
public final class FirebaseAuthServiceProxy extends zzb implements AuthService {
    /**
     * Passes the binder and the fully qualified descriptor of the remote auth service interface to
     * zzb; nothing is validated in this constructor.
     */
    public FirebaseAuthServiceProxy(IBinder binder) {
        super(binder, "com.google.firebase.auth.api.internal.IFirebaseAuthService");
    }

    /**
     * Code 1, one string followed by the callback.
     */
    @Override
    public final void getAccessToken(String refreshToken, AuthCallbacks authCallbacks) throws RemoteException {
        // The parcel is obtained from zza() on each call and held only in this local, never in a
        // field.
        Parcel parcel = zza();
        // Parcel.writeString accepts null, so a null refreshToken is sent as a null value rather than
        // failing here. Whether the remote operation accepts it depends on the service.
        parcel.writeString(refreshToken);
        zzd.zza(parcel, authCallbacks);
        // Nothing runs after this hand-off and there is no try block, so a RemoteException thrown
        // here reaches the caller unchanged and the callback is the last thing written.
        zza(1, parcel);
    }

    /**
     * Code 2, the same one-string layout as code 1 but sent with a different code.
     */
    @Override
    public final void signInWithCustomToken(String token, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(token);
        zzd.zza(parcel, authCallbacks);
        zza(2, parcel);
    }

    /**
     * Code 3 sends only a zzfm and the callback; code 12 sends the same type but with a string
     * written before it.
     */
    @Override
    public final void sendRequest(zzfm request, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, authCallbacks);
        zza(3, parcel);
    }

    /**
     * Code 4 writes the token string, then the profile change request, then the callback; the
     * order of these three writes is the whole layout of the call.
     */
    @Override
    public final void sendRequest(String token, UserProfileChangeRequest userProfileChangeRequest, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(token);
        zzd.zza(parcel, userProfileChangeRequest);
        zzd.zza(parcel, authCallbacks);
        zza(4, parcel);
    }

    /**
     * The methods for codes 5 through 8 share one signature and differ only in the code they send.
     * Swapping two of the codes would still compile and would silently run a different remote
     * operation.
     */
    @Override
    public final void signInWithEmailAndPassword(String email, String password, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        // Email is written before password here, and codes 6 and 7 keep the same
        // email-then-password order.
        parcel.writeString(email);
        parcel.writeString(password);
        zzd.zza(parcel, authCallbacks);
        zza(5, parcel);
    }

    /**
     * Code 6, with the same two-string layout as code 5.
     */
    @Override
    public final void createUserWithEmailAndPassword(String email, String password, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(email);
        parcel.writeString(password);
        zzd.zza(parcel, authCallbacks);
        zza(6, parcel);
    }

    /**
     * Code 7, again email then password then callback.
     */
    @Override
    public final void reauthenticateWithEmailPassword(String email, String password, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(email);
        parcel.writeString(password);
        zzd.zza(parcel, authCallbacks);
        zza(7, parcel);
    }

    /**
     * Code 8 puts the reset code in the first string slot where codes 5 to 7 put the email, so
     * that slot holds different data depending on the code.
     */
    @Override
    public final void confirmPasswordReset(String code, String newPassword, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(code);
        parcel.writeString(newPassword);
        zzd.zza(parcel, authCallbacks);
        zza(8, parcel);
    }

    /**
     * The methods for codes 9, 10, 13, 15, 17 to 20 and 27 all take a single string plus the
     * callback and are told apart only by their code. Check the code before using one for another.
     */
    @Override
    public final void forwardToken(String email, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(email);
        zzd.zza(parcel, authCallbacks);
        zza(9, parcel);
    }

    /**
     * Code 10, in the single-string group listed above code 9.
     */
    @Override
    public final void deleteUser(String token, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(token);
        zzd.zza(parcel, authCallbacks);
        zza(10, parcel);
    }

    /**
     * Code 11 is the only method here that writes three strings: email, password, then token,
     * followed by the callback.
     */
    @Override
    public final void sendRequest(String email, String password, String token, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(email);
        parcel.writeString(password);
        parcel.writeString(token);
        zzd.zza(parcel, authCallbacks);
        zza(11, parcel);
    }

    /**
     * For code 12 the string comes first, then the request, then the callback. This order differs
     * from code 3 even though both send a zzfm.
     */
    @Override
    public final void sendRequest(String token, zzfm request, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(token);
        zzd.zza(parcel, request);
        zzd.zza(parcel, authCallbacks);
        zza(12, parcel);
    }

    /**
     * Code 13, another single-string method; only the code separates it from codes 9, 10 and 15.
     */
    @Override
    public final void unlinkEmailCredential(String token, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(token);
        zzd.zza(parcel, authCallbacks);
        zza(13, parcel);
    }

    /**
     * Code 14 writes the token first and the email second, the reverse of the email-first layout
     * used by codes 5 to 7.
     */
    @Override
    public final void updateEmail(String token, String email, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(token);
        parcel.writeString(email);
        zzd.zza(parcel, authCallbacks);
        zza(14, parcel);
    }

    /**
     * Code 15, one string then the callback, the same layout as code 9.
     */
    @Override
    public final void dispatchToken(String email, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(email);
        zzd.zza(parcel, authCallbacks);
        zza(15, parcel);
    }

    /**
     * Code 16 is the only method here that writes nothing before the callback, so the parcel
     * carries the callback alone.
     */
    @Override
    public final void sendRequest(AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, authCallbacks);
        zza(16, parcel);
    }

    /**
     * Code 17 takes a bare token; the overload for code 25 shares this name but adds
     * ActionCodeSettings and uses a different code.
     */
    @Override
    public final void sendEmailVerification(String token, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(token);
        zzd.zza(parcel, authCallbacks);
        zza(17, parcel);
    }

    /**
     * Code 18 sends the action code as a plain string, while applyActionCode at code 120 sends a
     * zzbn object instead.
     */
    @Override
    public final void applyActionCodeDeprecated(String code, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(code);
        zzd.zza(parcel, authCallbacks);
        zza(18, parcel);
    }

    @Override
    public final void reload(String token, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(token);
        zzd.zza(parcel, authCallbacks);
        zza(19, parcel);
    }

    /**
     * Code 20, part of the single-string group; tenantId is written exactly as given.
     */
    @Override
    public final void getProjectConfig(String tenantId, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(tenantId);
        zzd.zza(parcel, authCallbacks);
        zza(20, parcel);
    }

    /**
     * Code 21 is the only two-string method among codes 20 to 29, written providerId first, then
     * token.
     */
    @Override
    public final void unlinkFederatedCredential(String providerId, String token, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(providerId);
        parcel.writeString(token);
        zzd.zza(parcel, authCallbacks);
        zza(21, parcel);
    }

    /**
     * Code 22 sends a zzfe object then the callback; it is distinct from the zzfm overloads at
     * codes 3 and 12.
     */
    @Override
    public final void sendRequest(zzfe request, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, authCallbacks);
        zza(22, parcel);
    }

    /**
     * Code 23 writes two objects through zzd.zza, the listener first and the auth callbacks
     * second.
     */
    @Override
    public final void sendRequest(ListenerCallback listenerCallback, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, listenerCallback);
        zzd.zza(parcel, authCallbacks);
        zza(23, parcel);
    }

    /**
     * The string is written before listenerCallback for code 24. The remote side relies on this
     * order, just as it does for code 23.
     */
    @Override
    public final void sendRequest(String token, ListenerCallback listenerCallback, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(token);
        zzd.zza(parcel, listenerCallback);
        zzd.zza(parcel, authCallbacks);
        zza(24, parcel);
    }

    /**
     * The methods for codes 25, 26 and 28 have the same signature and are also told apart only by
     * the code sent.
     */
    @Override
    public final void sendEmailVerification(String token, ActionCodeSettings actionCodeSettings, AuthCallbacks authCallbacks) throws RemoteException {
        // The settings object sits between the string and the callback for code 25; codes 26 and
        // 28 use the same three-slot order.
        Parcel parcel = zza();
        parcel.writeString(token);
        zzd.zza(parcel, actionCodeSettings);
        zzd.zza(parcel, authCallbacks);
        zza(25, parcel);
    }

    /**
     * Code 26 writes the email, then the settings, then the callback.
     */
    @Override
    public final void submitWithSettings(String email, ActionCodeSettings actionCodeSettings, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(email);
        zzd.zza(parcel, actionCodeSettings);
        zzd.zza(parcel, authCallbacks);
        zza(26, parcel);
    }

    /**
     * Code 27 sits among the settings methods 25, 26 and 28 but takes only a string, matching the
     * single-string group; checkActionCode at code 119 sends a zzbt object instead.
     */
    @Override
    public final void checkActionCodeDeprecated(String code, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(code);
        zzd.zza(parcel, authCallbacks);
        zza(27, parcel);
    }

    /**
     * Code 28, the last of the string-plus-settings methods.
     */
    @Override
    public final void postWithSettings(String email, ActionCodeSettings actionCodeSettings, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(email);
        zzd.zza(parcel, actionCodeSettings);
        zzd.zza(parcel, authCallbacks);
        zza(28, parcel);
    }

    /**
     * Code 29 is the highest code in the lower range; the next method jumps to 101.
     */
    @Override
    public final void sendRequest(ValueHolder valueHolder, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, valueHolder);
        zzd.zza(parcel, authCallbacks);
        zza(29, parcel);
    }

    /**
     * From code 101 on, every method writes one request object then the callback; the parameter
     * types differ, so the static type of the argument picks the overload and with it the code
     * that is sent.
     */
    @Override
    public final void sendRequest(zzcf request, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, authCallbacks);
        zza(101, parcel);
    }

    /**
     * Code 102, a zzdd object then the callback.
     */
    @Override
    public final void sendRequest(zzdd request, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, authCallbacks);
        zza(102, parcel);
    }

    /**
     * This method is named differently from its neighbours but is built the same way. It sends
     * code 103, between codes 102 and 104.
     */
    @Override
    public final void sendRequest(zzdb request, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, authCallbacks);
        zza(103, parcel);
    }

    /**
     * Code 104, same layout with a zzdv object.
     */
    @Override
    public final void sendRequest(zzdv request, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, authCallbacks);
        zza(104, parcel);
    }

    /**
     * Code 105, with a zzbp object.
     */
    @Override
    public final void sendRequest(zzbp request, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, authCallbacks);
        zza(105, parcel);
    }

    @Override
    public final void sendRequest(zzbr request, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, authCallbacks);
        zza(106, parcel);
    }

    /**
     * Code 107, with a zzbx object.
     */
    @Override
    public final void sendRequest(zzbx request, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, authCallbacks);
        zza(107, parcel);
    }

    @Override
    public final void sendRequest(zzdf request, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, authCallbacks);
        zza(108, parcel);
    }

    /**
     * Code 109; the next method sends 111, so no method in this class sends 110.
     */
    @Override
    public final void sendRequest(zzch request, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, authCallbacks);
        zza(109, parcel);
    }

    /**
     * Code 111 for a zzcj object.
     */
    @Override
    public final void sendRequest(zzcj request, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, authCallbacks);
        zza(111, parcel);
    }

    @Override
    public final void sendRequest(zzcl request, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, authCallbacks);
        zza(112, parcel);
    }

    /**
     * Code 113 for a zzdr object.
     */
    @Override
    public final void sendRequest(zzdr request, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, authCallbacks);
        zza(113, parcel);
    }

    @Override
    public final void sendRequest(zzdt request, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, authCallbacks);
        zza(114, parcel);
    }

    /**
     * Code 115 for a zzcp object.
     */
    @Override
    public final void sendRequest(zzcp request, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, authCallbacks);
        zza(115, parcel);
    }

    @Override
    public final void sendRequest(zzcz request, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, authCallbacks);
        zza(116, parcel);
    }

    /**
     * Code 117 for a zzbz object; the next code sent is 119, and no method here sends 118.
     */
    @Override
    public final void sendRequest(zzbz request, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, authCallbacks);
        zza(117, parcel);
    }

    /**
     * Code 119 sends the action code as a zzbt object, while the string form at code 27 writes a
     * bare string.
     */
    @Override
    public final void checkActionCode(zzbt request, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, authCallbacks);
        zza(119, parcel);
    }

    /**
     * Code 120 sends a zzbn object, where the string form at code 18 writes a plain string.
     */
    @Override
    public final void applyActionCode(zzbn request, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, authCallbacks);
        zza(120, parcel);
    }

    /**
     * Code 121 for a zzbv object.
     */
    @Override
    public final void sendRequest(zzbv request, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, authCallbacks);
        zza(121, parcel);
    }

    @Override
    public final void sendRequest(zzcv request, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, authCallbacks);
        zza(122, parcel);
    }

    /**
     * Code 123 for a zzdj object.
     */
    @Override
    public final void sendRequest(zzdj request, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, authCallbacks);
        zza(123, parcel);
    }

    /**
     * Code 124 for a zzcn object; the next method sends 126, and no method here sends 125.
     */
    @Override
    public final void sendRequest(zzcn request, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, authCallbacks);
        zza(124, parcel);
    }

    /**
     * Code 126 for a zzcr object.
     */
    @Override
    public final void sendRequest(zzcr request, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, authCallbacks);
        zza(126, parcel);
    }

    @Override
    public final void sendRequest(zzcx request, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, authCallbacks);
        zza(127, parcel);
    }

    /**
     * Code 128 for a zzct object; it is close in name to the zzcv overload at 122, so check the
     * parameter type when calling.
     */
    @Override
    public final void sendRequest(zzct request, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, authCallbacks);
        zza(128, parcel);
    }

    @Override
    public final void sendRequest(zzdh request, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, authCallbacks);
        zza(129, parcel);
    }

    /**
     * Code 130 for a zzdl object.
     */
    @Override
    public final void sendRequest(zzdl request, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, authCallbacks);
        zza(130, parcel);
    }

    @Override
    public final void sendRequest(zzdp request, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, authCallbacks);
        zza(131, parcel);
    }

    /**
     * Code 132 for a zzcb object.
     */
    @Override
    public final void sendRequest(zzcb request, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, authCallbacks);
        zza(132, parcel);
    }

    @Override
    public final void sendRequest(zzdn request, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, authCallbacks);
        zza(133, parcel);
    }

    /**
     * Code 134 for a zzcd object.
     */
    @Override
    public final void sendRequest(zzcd request, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, authCallbacks);
        zza(134, parcel);
    }

    /**
     * Code 135 for a zzdx object, the highest code any method in this class sends.
     */
    @Override
    public final void sendRequest(zzdx request, AuthCallbacks authCallbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, authCallbacks);
        zza(135, parcel);
    }
}
