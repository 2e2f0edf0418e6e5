/*
 * fromCredential chooses the request builder by the credential's runtime type. GitHub, Twitter,
 * Google and ExtraUserInfo credentials build their own zzfm, while phone and generic provider
 * credentials are assembled here. Any other type throws IllegalArgumentException.
 */
package app.auth.phone;

import com.google.android.gms.internal.firebase_auth.zzfm;

import auth.model.ExtraUserInfo;
import auth.model.GithubAuthCredential;
import auth.model.GoogleCredential;
import auth.model.ListenerCallback;
import auth.model.ProviderCredential;
import auth.model.AuthCredential;
import auth.model.TwitterAuthCredential;

/**
 * Builds the assertion request for a provider credential, by its type.
 */
public final class CredentialRequests {

    private CredentialRequests() {
    }

    public static zzfm fromCredential(AuthCredential credential, String tenantId) {
        // The checks run in order and the first matching instanceof wins. If one listed type
        // extends another, moving a check changes which builder that credential gets.
        if (credential instanceof GithubAuthCredential) {
            return GithubAuthCredential.buildRequest((GithubAuthCredential) credential, tenantId);
        }
        if (credential instanceof TwitterAuthCredential) {
            return TwitterAuthCredential.buildRequest((TwitterAuthCredential) credential, tenantId);
        }
        if (credential instanceof GoogleCredential) {
            return GoogleCredential.buildRequest((GoogleCredential) credential, tenantId);
        }
        if (credential instanceof ExtraUserInfo) {
            return ExtraUserInfo.buildRequest((ExtraUserInfo) credential, tenantId);
        }
        if (credential instanceof ListenerCallback) {
            ListenerCallback phone = (ListenerCallback) credential;
            // The phone credential supplies its provider, verification id and SMS code, plus the
            // tenant id, with every other position null. zzp then receives its autoCreate flag.
            return new zzfm(null, null, phone.getProvider(), phone.getVerificationId(), null, phone.getSmsCode(),
                    tenantId, null).zzp(phone.autoCreate);
        }
        if (credential instanceof ProviderCredential) {
            // A generic provider credential contributes only its access token and provider id,
            // besides the tenant id.
            return new zzfm(null, ((ProviderCredential) credential).getAccessToken(), credential.getProvider(), null,
                    null, null, tenantId, null);
        }
        // A null credential also reaches this line, because instanceof is false for null.
        throw new IllegalArgumentException("Unsupported credential type.");
    }
}
