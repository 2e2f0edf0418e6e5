/*
 * Declares the calls of a remote auth service as an Android IInterface, so each method may throw
 * RemoteException when the binder call fails. Most calls take one typed request object, while the
 * deprecated ones take plain strings or model objects. An operation picks one form, such as
 * applyActionCode or applyActionCodeDeprecated, and passes the AuthCallbacks it has already set up
 * to receive the reply.
 */
package app.auth.callback;

import android.os.IInterface;
import android.os.RemoteException;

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

// Remote auth service; every call reports back through the given AuthCallbacks.
public interface AuthService extends IInterface {
    /**
     * Deprecated form pairing a token string with a ListenerCallback; the typed overloads below
     * carry their data in a single request object instead.
     */
    @Deprecated
    void sendRequest(String token, ListenerCallback credential, AuthCallbacks callbacks) throws RemoteException;
    /**
     * These sendRequest overloads differ only in request type, so Java picks one from the
     * argument's static type at compile time; a bare null request is ambiguous and will not
     * compile, so pass a typed variable.
     */
    void sendRequest(zzbp request, AuthCallbacks callbacks) throws RemoteException;
    void sendRequest(zzcd request, AuthCallbacks callbacks) throws RemoteException;
    void sendRequest(zzcb request, AuthCallbacks callbacks) throws RemoteException;
    /**
     * Sends the refresh token as a bare string, not wrapped in a request object.
     */
    void getAccessToken(String refreshToken, AuthCallbacks callbacks) throws RemoteException;
    @Deprecated
    void sendEmailVerification(String token, ActionCodeSettings settings, AuthCallbacks callbacks) throws RemoteException;
    void sendRequest(zzdj request, AuthCallbacks callbacks) throws RemoteException;
    void sendRequest(zzbv request, AuthCallbacks callbacks) throws RemoteException;
    void sendRequest(zzdv request, AuthCallbacks callbacks) throws RemoteException;
    void sendRequest(zzdf request, AuthCallbacks callbacks) throws RemoteException;
    /**
     * Takes a zzfm alone; another deprecated overload takes a zzfm after a token string, and the
     * two are told apart by argument count.
     */
    @Deprecated
    void sendRequest(zzfm request, AuthCallbacks callbacks) throws RemoteException;
    void sendRequest(zzdn request, AuthCallbacks callbacks) throws RemoteException;
    void sendRequest(zzdp request, AuthCallbacks callbacks) throws RemoteException;
    @Deprecated
    void signInWithCustomToken(String token, AuthCallbacks callbacks) throws RemoteException;
    @Deprecated
    void signInWithEmailAndPassword(String email, String password, AuthCallbacks callbacks) throws RemoteException;
    /**
     * Sends a UserProfileChangeRequest beside a token string rather than inside a request object.
     */
    @Deprecated
    void sendRequest(String token, UserProfileChangeRequest request, AuthCallbacks callbacks) throws RemoteException;
    void sendRequest(zzdh request, AuthCallbacks callbacks) throws RemoteException;
    void sendRequest(zzcr request, AuthCallbacks callbacks) throws RemoteException;
    void sendRequest(zzch request, AuthCallbacks callbacks) throws RemoteException;
    void sendRequest(zzbx request, AuthCallbacks callbacks) throws RemoteException;
    void sendRequest(zzct request, AuthCallbacks callbacks) throws RemoteException;
    void sendRequest(zzdx request, AuthCallbacks callbacks) throws RemoteException;
    /**
     * forwardToken and dispatchToken share the same (String, AuthCallbacks) shape, as do several
     * other calls, so the compiler cannot catch a call made to the wrong one.
     */
    @Deprecated
    void forwardToken(String email, AuthCallbacks callbacks) throws RemoteException;
    void sendRequest(zzdb request, AuthCallbacks callbacks) throws RemoteException;
    @Deprecated
    void sendRequest(String token, zzfm request, AuthCallbacks callbacks) throws RemoteException;
    void sendRequest(zzcf request, AuthCallbacks callbacks) throws RemoteException;
    @Deprecated
    void deleteUser(String token, AuthCallbacks callbacks) throws RemoteException;
    /**
     * The only unlink call here not marked deprecated; unlinkFederatedCredential also needs a
     * provider id before the token.
     */
    void unlinkEmailCredential(String token, AuthCallbacks callbacks) throws RemoteException;
    @Deprecated
    void createUserWithEmailAndPassword(String email, String password, AuthCallbacks callbacks) throws RemoteException;
    @Deprecated
    void reauthenticateWithEmailPassword(String email, String password, AuthCallbacks callbacks) throws RemoteException;
    @Deprecated
    void updateEmail(String token, String email, AuthCallbacks callbacks) throws RemoteException;
    @Deprecated
    void submitWithSettings(String email, ActionCodeSettings settings, AuthCallbacks callbacks) throws RemoteException;
    /**
     * Both arguments are strings, code first and then the new password; the types alone do not
     * stop them from being swapped.
     */
    @Deprecated
    void confirmPasswordReset(String code, String newPassword, AuthCallbacks callbacks) throws RemoteException;
    void sendRequest(zzdd request, AuthCallbacks callbacks) throws RemoteException;
    void sendRequest(zzbz request, AuthCallbacks callbacks) throws RemoteException;
    void sendRequest(zzcp request, AuthCallbacks callbacks) throws RemoteException;
    void sendRequest(zzcj request, AuthCallbacks callbacks) throws RemoteException;
    void sendRequest(zzcx request, AuthCallbacks callbacks) throws RemoteException;
    /**
     * Its only argument is the callbacks object, so the call carries no request data.
     */
    @Deprecated
    void sendRequest(AuthCallbacks callbacks) throws RemoteException;
    @Deprecated
    void dispatchToken(String email, AuthCallbacks callbacks) throws RemoteException;
    @Deprecated
    void sendRequest(ValueHolder value, AuthCallbacks callbacks) throws RemoteException;
    @Deprecated
    void postWithSettings(String email, ActionCodeSettings settings, AuthCallbacks callbacks) throws RemoteException;
    /**
     * Non-legacy path for applying an action code: the zzbn holds the code and the optional tenant
     * id, while applyActionCodeDeprecated gets a single string taken from the request.
     */
    void applyActionCode(zzbn request, AuthCallbacks callbacks) throws RemoteException;
    /**
     * Same split as applyActionCode: the full zzbt goes here, and checkActionCodeDeprecated gets
     * one string taken from it.
     */
    void checkActionCode(zzbt request, AuthCallbacks callbacks) throws RemoteException;
    void sendRequest(zzcz request, AuthCallbacks callbacks) throws RemoteException;
    @Deprecated
    void sendRequest(zzfe request, AuthCallbacks callbacks) throws RemoteException;
    @Deprecated
    void sendEmailVerification(String token, AuthCallbacks callbacks) throws RemoteException;
    /**
     * Three strings in email, password, token order; swapping any of them still compiles, so
     * callers must keep the order.
     */
    @Deprecated
    void sendRequest(String email, String password, String token, AuthCallbacks callbacks) throws RemoteException;
    void sendRequest(zzdt request, AuthCallbacks callbacks) throws RemoteException;
    @Deprecated
    void checkActionCodeDeprecated(String code, AuthCallbacks callbacks) throws RemoteException;
    @Deprecated
    void sendRequest(ListenerCallback callback, AuthCallbacks callbacks) throws RemoteException;
    void sendRequest(zzcv request, AuthCallbacks callbacks) throws RemoteException;
    void sendRequest(zzbr request, AuthCallbacks callbacks) throws RemoteException;
    @Deprecated
    void reload(String token, AuthCallbacks callbacks) throws RemoteException;
    void sendRequest(zzcn request, AuthCallbacks callbacks) throws RemoteException;
    void sendRequest(zzdr request, AuthCallbacks callbacks) throws RemoteException;
    void sendRequest(zzdl request, AuthCallbacks callbacks) throws RemoteException;
    @Deprecated
    void unlinkFederatedCredential(String providerId, String token, AuthCallbacks callbacks) throws RemoteException;
    void sendRequest(zzcl request, AuthCallbacks callbacks) throws RemoteException;
    /**
     * Sends only the tenant id, as a plain string.
     */
    @Deprecated
    void getProjectConfig(String tenantId, AuthCallbacks callbacks) throws RemoteException;
    /**
     * Legacy counterpart of applyActionCode, chosen when refreshRequired is set; it receives a
     * string rather than the zzbn.
     */
    @Deprecated
    void applyActionCodeDeprecated(String code, AuthCallbacks callbacks) throws RemoteException;
}
