/*
 * Receives every auth service call, whether in request-object form or argument form, and turns
 * each into one AccountRequests call. Each call passes a new AuthCallback wrapping the caller's
 * callbacks, and replies flow back through it. Calls that carry no tenant id pass null. Phone
 * credentials are turned into a zzfm assertion by phone() before a sign-in or link. No per-call
 * state is kept in fields.
 */
package app.auth.callback;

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
import com.google.android.gms.internal.firebase_auth.zzfr;

import app.auth.phone.CredentialRequests;
import auth.model.ActionCodeSettings;
import auth.model.ListenerCallback;
import auth.model.UserProfileChangeRequest;
import auth.model.ValueHolder;

/**
 * The in-app auth service: hands each call, with an AuthCallback for its reply, to the request
 * layer. The deprecated calls carry the same data in their older form and take the same path.
 */
public final class AuthServiceImpl extends FirebaseAuthServiceStub {

    /**
     * Shared by every call; AuthServiceClient builds it together with this service on each
     * connect.
     */
    public final AccountRequests requests;

    public AuthServiceImpl(AccountRequests requests) {
        this.requests = requests;
    }

    private static AuthCallback reply(AuthCallbacks callbacks) {
        // A new wrapper per call, so each reply reaches only the callbacks of the call that made
        // it.
        return new AuthCallback(callbacks);
    }

    /** The assertion request of a phone credential; it may create an account only when the credential says so. */
    private static zzfm phone(ListenerCallback credential, String tenantId) {
        // tenantId is null for every link call and for the bare-credential sign-in.
        return CredentialRequests.fromCredential(credential, tenantId);
    }

    // ---- sign-in ----

    @Override
    public void sendRequest(zzcz request, AuthCallbacks callbacks) {
        // The request form keeps the request's tenant; the no-argument form below passes null.
        requests.signInAnonymously(request.getTenantId(), reply(callbacks));
    }

    @Override
    public void sendRequest(AuthCallbacks callbacks) {
        requests.signInAnonymously(null, reply(callbacks));
    }

    @Override
    public void sendRequest(zzdd request, AuthCallbacks callbacks) {
        // Both custom-token forms build a zzfr and differ only in the tenant.
        requests.signInWithCustomToken(new zzfr(request.getToken(), request.getTenantId()), reply(callbacks));
    }

    @Override
    public void signInWithCustomToken(String token, AuthCallbacks callbacks) {
        requests.signInWithCustomToken(new zzfr(token, null), reply(callbacks));
    }

    @Override
    public void sendRequest(zzcp request, AuthCallbacks callbacks) {
        // Email and password reach the request layer as given; nothing here checks them for null
        // or empty values.
        requests.signInWithEmail(request.getEmail(), request.getPassword(), request.getTenantId(), reply(callbacks));
    }

    @Override
    public void signInWithEmailAndPassword(String email, String password, AuthCallbacks callbacks) {
        requests.signInWithEmail(email, password, null, reply(callbacks));
    }

    @Override
    public void sendRequest(zzct request, AuthCallbacks callbacks) {
        // Same email, password and tenant shape as sign-in, but it goes to a different
        // request-layer method.
        requests.createUserWithEmailAndPassword(request.getEmail(), request.getPassword(), request.getTenantId(), reply(callbacks));
    }

    @Override
    public void createUserWithEmailAndPassword(String email, String password, AuthCallbacks callbacks) {
        requests.createUserWithEmailAndPassword(email, password, null, reply(callbacks));
    }

    @Override
    public void sendRequest(zzdh request, AuthCallbacks callbacks) {
        // Unwrapped with zzdm() before verification; the next overload passes its ValueHolder as
        // it is.
        requests.verifyCredential(request.zzdm(), reply(callbacks));
    }

    @Override
    public void sendRequest(ValueHolder credential, AuthCallbacks callbacks) {
        requests.verifyCredential(credential, reply(callbacks));
    }

    @Override
    public void sendRequest(zzdf request, AuthCallbacks callbacks) {
        // These three forms all end in signInWithIdp and differ only in how the request is
        // unwrapped.
        requests.signInWithIdp(request.getRequest(), reply(callbacks));
    }

    @Override
    public void sendRequest(zzdb request, AuthCallbacks callbacks) {
        requests.signInWithIdp(request.zzdh(), reply(callbacks));
    }

    @Override
    public void sendRequest(zzfm request, AuthCallbacks callbacks) {
        // Already an assertion, so nothing is unwrapped.
        requests.signInWithIdp(request, reply(callbacks));
    }

    @Override
    public void sendRequest(zzdl request, AuthCallbacks callbacks) {
        // Phone sign-in also goes through signInWithIdp, after phone() turns the credential into
        // an assertion that keeps the request's tenant.
        requests.signInWithIdp(phone(request.getCredential(), request.getTenantId()), reply(callbacks));
    }

    @Override
    public void sendRequest(zzdj request, AuthCallbacks callbacks) {
        requests.signInWithIdp(phone(request.zzdi(), request.getTenantId()), reply(callbacks));
    }

    @Override
    public void sendRequest(ListenerCallback credential, AuthCallbacks callbacks) {
        // The bare-credential form has no tenant, so null is passed.
        requests.signInWithIdp(phone(credential, null), reply(callbacks));
    }

    @Override
    public void sendRequest(zzcx request, AuthCallbacks callbacks) {
        // Reauthentication checks the email and password through verifyPassword instead of signing
        // in again.
        requests.verifyPassword(request.getEmail(), request.getPassword(), request.getTenantId(), reply(callbacks));
    }

    @Override
    public void reauthenticateWithEmailPassword(String email, String password, AuthCallbacks callbacks) {
        requests.verifyPassword(email, password, null, reply(callbacks));
    }

    // ---- tokens and the signed-in user ----

    @Override
    public void sendRequest(zzcf request, AuthCallbacks callbacks) {
        requests.getAccessToken(request.zzs(), reply(callbacks));
    }

    @Override
    public void getAccessToken(String refreshToken, AuthCallbacks callbacks) {
        requests.getAccessToken(refreshToken, reply(callbacks));
    }

    @Override
    public void sendRequest(zzbz request, AuthCallbacks callbacks) {
        // Reload and delete take only the token from the request.
        requests.reload(request.getToken(), reply(callbacks));
    }

    @Override
    public void reload(String token, AuthCallbacks callbacks) {
        requests.reload(token, reply(callbacks));
    }

    @Override
    public void sendRequest(zzbr request, AuthCallbacks callbacks) {
        requests.deleteAccount(request.getToken(), reply(callbacks));
    }

    @Override
    public void deleteUser(String token, AuthCallbacks callbacks) {
        // deleteUser and the zzbr form reach the same deleteAccount call.
        requests.deleteAccount(token, reply(callbacks));
    }

    @Override
    public void sendRequest(zzbp request, AuthCallbacks callbacks) {
        // Email, password and profile updates all pass the user's token first, then the new value.
        requests.updateEmail(request.getToken(), request.getEmail(), reply(callbacks));
    }

    @Override
    public void updateEmail(String token, String email, AuthCallbacks callbacks) {
        requests.updateEmail(token, email, reply(callbacks));
    }

    @Override
    public void sendRequest(zzcb request, AuthCallbacks callbacks) {
        requests.updatePassword(request.getToken(), request.getPassword(), reply(callbacks));
    }

    @Override
    public void sendRequest(zzcd request, AuthCallbacks callbacks) {
        requests.updateProfile(request.getToken(), request.getRequest(), reply(callbacks));
    }

    @Override
    public void sendRequest(String token, UserProfileChangeRequest request, AuthCallbacks callbacks) {
        requests.updateProfile(token, request, reply(callbacks));
    }

    @Override
    public void sendRequest(zzch request, AuthCallbacks callbacks) {
        // Every phone-credential link, in both request forms and the argument form, passes a null
        // tenant to phone(), while phone sign-in keeps the request's tenant.
        requests.linkWithIdp(request.getToken(), phone(request.getCredential(), null), reply(callbacks));
    }

    @Override
    public void sendRequest(zzdr request, AuthCallbacks callbacks) {
        requests.linkWithIdp(request.getToken(), phone(request.getCredential(), null), reply(callbacks));
    }

    @Override
    public void sendRequest(String token, ListenerCallback credential, AuthCallbacks callbacks) {
        requests.linkWithIdp(token, phone(credential, null), reply(callbacks));
    }

    @Override
    public void sendRequest(zzdp request, AuthCallbacks callbacks) {
        // Provider links pass the request's own assertion on to linkWithIdp.
        requests.linkWithIdp(request.getToken(), request.getRequest(), reply(callbacks));
    }

    @Override
    public void sendRequest(String token, zzfm request, AuthCallbacks callbacks) {
        requests.linkWithIdp(token, request, reply(callbacks));
    }

    @Override
    public void sendRequest(zzdn request, AuthCallbacks callbacks) {
        ValueHolder credential = request.getCredential();
        // The email credential is split into email and password, and the token goes last in
        // linkEmailAuthCredential's order; the argument-form overload below follows the same
        // order.
        requests.linkEmailAuthCredential(credential.getEmail(), credential.getPassword(), request.getToken(), reply(callbacks));
    }

    @Override
    public void sendRequest(String email, String password, String token, AuthCallbacks callbacks) {
        requests.linkEmailAuthCredential(email, password, token, reply(callbacks));
    }

    @Override
    public void sendRequest(zzdt request, AuthCallbacks callbacks) {
        // Unlinking a provider passes the provider id before the token, the reverse of most calls
        // here.
        requests.unlinkFederatedCredential(request.getProviderId(), request.getToken(), reply(callbacks));
    }

    @Override
    public void unlinkFederatedCredential(String providerId, String token, AuthCallbacks callbacks) {
        requests.unlinkFederatedCredential(providerId, token, reply(callbacks));
    }

    @Override
    public void sendRequest(zzdv request, AuthCallbacks callbacks) {
        // Removing the email credential needs only the token.
        requests.unlinkEmailCredential(request.getToken(), reply(callbacks));
    }

    @Override
    public void unlinkEmailCredential(String token, AuthCallbacks callbacks) {
        requests.unlinkEmailCredential(token, reply(callbacks));
    }

    // ---- emails and codes ----

    @Override
    public void sendRequest(zzcr request, AuthCallbacks callbacks) {
        // zzdj() supplies the action code settings; the overload without settings below passes
        // null in their place.
        requests.sendEmailVerification(request.getToken(), request.zzdj(), reply(callbacks));
    }

    @Override
    public void sendEmailVerification(String token, ActionCodeSettings settings, AuthCallbacks callbacks) {
        requests.sendEmailVerification(token, settings, reply(callbacks));
    }

    @Override
    public void sendEmailVerification(String token, AuthCallbacks callbacks) {
        requests.sendEmailVerification(token, null, reply(callbacks));
    }

    @Override
    public void sendRequest(zzcj request, AuthCallbacks callbacks) {
        // The request form keeps its tenant; submitWithSettings and postWithSettings both pass
        // null and otherwise act the same.
        requests.sendActionCodeEmail(request.getEmail(), request.getSettings(), request.getTenantId(), reply(callbacks));
    }

    @Override
    public void submitWithSettings(String email, ActionCodeSettings settings, AuthCallbacks callbacks) {
        requests.sendActionCodeEmail(email, settings, null, reply(callbacks));
    }

    @Override
    public void postWithSettings(String email, ActionCodeSettings settings, AuthCallbacks callbacks) {
        requests.sendActionCodeEmail(email, settings, null, reply(callbacks));
    }

    @Override
    public void applyActionCode(zzbn request, AuthCallbacks callbacks) {
        // Applying a code and confirming a password reset share applyActionCode. Only the second
        // argument differs: null here and in the deprecated form, and the new password in the zzcn
        // and confirmPasswordReset forms.
        requests.applyActionCode(request.zzcn(), null, reply(callbacks));
    }

    @Override
    public void applyActionCodeDeprecated(String code, AuthCallbacks callbacks) {
        requests.applyActionCode(code, null, reply(callbacks));
    }

    @Override
    public void sendRequest(zzcn request, AuthCallbacks callbacks) {
        requests.applyActionCode(request.getCode(), request.getNewPassword(), reply(callbacks));
    }

    @Override
    public void confirmPasswordReset(String code, String newPassword, AuthCallbacks callbacks) {
        requests.applyActionCode(code, newPassword, reply(callbacks));
    }

    @Override
    public void checkActionCode(zzbt request, AuthCallbacks callbacks) {
        // Checking a code passes the request's tenant, or null in the deprecated form.
        requests.checkActionCode(request.zzcn(), request.getTenantId(), reply(callbacks));
    }

    @Override
    public void checkActionCodeDeprecated(String code, AuthCallbacks callbacks) {
        requests.checkActionCode(code, null, reply(callbacks));
    }

    @Override
    public void sendRequest(zzcl request, AuthCallbacks callbacks) {
        requests.checkActionCode(request.getCode(), request.getTenantId(), reply(callbacks));
    }

    @Override
    public void sendRequest(zzbv request, AuthCallbacks callbacks) {
        // Four entry points reach createAuthUri. The two request forms keep their tenant;
        // forwardToken and dispatchToken pass null.
        requests.createAuthUri(request.getEmail(), request.getTenantId(), reply(callbacks));
    }

    @Override
    public void sendRequest(zzbx request, AuthCallbacks callbacks) {
        requests.createAuthUri(request.getEmail(), request.getTenantId(), reply(callbacks));
    }

    @Override
    public void forwardToken(String email, AuthCallbacks callbacks) {
        requests.createAuthUri(email, null, reply(callbacks));
    }

    @Override
    public void dispatchToken(String email, AuthCallbacks callbacks) {
        requests.createAuthUri(email, null, reply(callbacks));
    }

    // ---- phone and configuration ----

    @Override
    public void sendRequest(zzcv request, AuthCallbacks callbacks) {
        // zzdk() unwraps the phone request, while the zzfe overload is passed through as it is.
        requests.sendVerificationCode(request.zzdk(), reply(callbacks));
    }

    @Override
    public void sendRequest(zzfe request, AuthCallbacks callbacks) {
        requests.sendVerificationCode(request, reply(callbacks));
    }

    @Override
    public void sendRequest(zzdx request, AuthCallbacks callbacks) {
        // getValue() is handed over as the tenant argument, as tenantId is in the plain form
        // below.
        requests.getProjectConfig(request.getValue(), reply(callbacks));
    }

    @Override
    public void getProjectConfig(String tenantId, AuthCallbacks callbacks) {
        requests.getProjectConfig(tenantId, reply(callbacks));
    }
}
