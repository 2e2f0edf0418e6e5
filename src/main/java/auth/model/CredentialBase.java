/*
 * Keeps a provider id and a sign-in method in public mutable fields, returns them through the
 * AuthCredential getters and writes them as safe-parcel fields 1 and 2.
 */
package auth.model;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A credential known by its provider id and sign-in method.
 */
public abstract class CredentialBase extends AuthCredential {

    public String providerId;
    public String signInMethod;

    /**
     * Both fields stay null until setCredentials is called.
     */
    public CredentialBase() {
    }

    public CredentialBase(String providerId, String signInMethod) {
        setCredentials(providerId, signInMethod);
    }

    public void setCredentials(String providerId, String signInMethod) {
        this.providerId = providerId;
        this.signInMethod = signInMethod;
    }

    @Override
    public String getProvider() {
        return providerId;
    }

    @Override
    public String getSignInMethod() {
        return signInMethod;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // Writes through the getters, so a subclass overriding them changes what is parcelled; a
        // null value is left out of the parcel because writeString is told not to write nulls.
        SafeParcelWriter.writeString(dest, 1, getProvider(), false);
        SafeParcelWriter.writeString(dest, 2, getSignInMethod(), false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
