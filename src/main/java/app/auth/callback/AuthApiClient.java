package app.auth.callback;

import com.google.android.gms.internal.firebase_auth.zzec;
import com.google.android.gms.internal.firebase_auth.zzed;
import com.google.android.gms.internal.firebase_auth.zzeh;
import com.google.android.gms.internal.firebase_auth.zzei;
import com.google.android.gms.internal.firebase_auth.zzek;
import com.google.android.gms.internal.firebase_auth.zzel;
import com.google.android.gms.internal.firebase_auth.zzeq;
import com.google.android.gms.internal.firebase_auth.zzes;
import com.google.android.gms.internal.firebase_auth.zzfa;
import com.google.android.gms.internal.firebase_auth.zzfe;
import com.google.android.gms.internal.firebase_auth.zzfg;
import com.google.android.gms.internal.firebase_auth.zzfi;
import com.google.android.gms.internal.firebase_auth.zzfj;
import com.google.android.gms.internal.firebase_auth.zzfl;
import com.google.android.gms.internal.firebase_auth.zzfm;
import com.google.android.gms.internal.firebase_auth.zzfo;
import com.google.android.gms.internal.firebase_auth.zzfq;
import com.google.android.gms.internal.firebase_auth.zzfr;
import com.google.android.gms.internal.firebase_auth.zzfs;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.List;

import backend.SignInBackend;

/**
 * The auth service's client of the sign-in server: each method sends one request to the
 * project's server and passes the reply, or the server's error message, to its callback.
 */
public final class AuthApiClient {

    public final SignInBackend server;
    public final Context context;

    public AuthApiClient(String projectId, Context context) {
        this.server = SignInBackend.forProject(projectId);
        this.context = context;
    }

    private interface Request<T> {
        T send() throws SignInBackend.Failure;
    }

    private static <T> void call(Request<T> request, TokenCallback<? super T> callback) {
        T reply;
        try {
            reply = request.send();
        } catch (SignInBackend.Failure failure) {
            callback.onError(failure.getMessage());
            return;
        }
        callback.onSuccess(reply);
    }

    /** Updates an account, by its ID token or by an out-of-band code. */
    public void updateAccount(zzfg request, TokenCallback<? super zzfj> callback) {
        call(() -> server.update(request), callback);
    }

    /** Signs in with an email and password; without a password, looks up what a code is for. */
    @SuppressWarnings("unchecked")
    public void signInWithEmailRequest(zzfa request, TokenCallback callback) {
        if (request.getPassword() == null) {
            call(() -> server.checkCode(request.getEmail()), callback);
        } else {
            call(() -> server.signInWithPassword(request.getEmail(), request.getPassword(), request.getTenantId()), callback);
        }
    }

    /** The providers and sign-in methods of an email. */
    public void createAuthUri(zzed request, TokenCallback<? super zzec> callback) {
        call(() -> server.createAuthUri(request), callback);
    }

    /** Exchanges a custom token for the tokens of its account. */
    public void signInWithCustomToken(zzfr request, TokenCallback<? super zzfq> callback) {
        call(() -> server.signInWithCustomToken(request), callback);
    }

    /** Mails an out-of-band code; the reply is the email it went to. */
    public void sendActionCode(zzeq request, TokenCallback<? super String> callback) {
        call(() -> server.sendOobCode(request), callback);
    }

    /** Exchanges a refresh token for a new ID token. */
    public void refreshToken(zzei request, TokenCallback<? super zzes> callback) {
        call(() -> server.refresh(request), callback);
    }

    /** The sign-in providers enabled for a tenant. */
    public void getProjectConfig(String tenantId, TokenCallback<? super List<String>> callback) {
        call(() -> server.getProjectConfig(tenantId), callback);
    }

    /** Signs in (or links) with an email sign-in link. */
    public void signInWithEmailLink(zzeh request, TokenCallback<? super zzfo> callback) {
        call(() -> server.signInWithEmailLink(request), callback);
    }

    /** Creates an account: anonymous, or with an email and password. */
    public void signUp(zzfi request, TokenCallback<? super zzfl> callback) {
        call(() -> server.signUp(request), callback);
    }

    /** The account of an ID token. */
    public void lookupAccount(zzel request, TokenCallback<? super zzek> callback) {
        call(() -> server.lookup(request), callback);
    }

    /** Signs in (or links) with a provider or phone credential. */
    public void signInWithIdp(zzfm request, TokenCallback<? super zzfo> callback) {
        call(() -> server.signInWithIdp(request), callback);
    }

    /** Checks an email and password. */
    public void verifyPassword(zzfs request, TokenCallback<? super Object> callback) {
        call(() -> server.signInWithPassword(request.getEmail(), request.getPassword(), request.getTenantId()), callback);
    }

    /** Deletes the account of an ID token. */
    public void deleteAccount(zzel request, TokenCallback<? super zzel> callback) {
        call(() -> {
            server.deleteAccount(request);
            return request;
        }, callback);
    }

    /** Texts a code to a phone number; the reply is the verification session. */
    public void sendVerificationCode(zzfe request, TokenCallback<? super String> callback) {
        call(() -> server.sendVerificationCode(request), callback);
    }

    /** The code last texted to a phone number when that is this device's own number, else null. */
    public String codeTextedToDevice(String phoneNumber) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return phoneNumber.equals(telephony.getLine1Number()) ? server.lastCodeSentTo(phoneNumber) : null;
    }
}
