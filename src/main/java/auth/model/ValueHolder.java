/*
 * Holds an email credential whose email must be non-empty and parcels its four strings as fields 1
 * to 4, which CREATOR reads back in the same order. The sign-in method depends on whether a
 * password is set. resolve makes a copy that carries an ID token, and hasToken then reports that
 * token.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The email credential: an email with either a password or a sign-in link, and, once resolved for
 * a signed-in user, that user's ID token.
 */
public final class ValueHolder extends AuthCredential {

    public static final Parcelable.Creator<ValueHolder> CREATOR = SafeParcelFields.creator(parcel -> {
        Object[] values = SafeParcelFields.read(parcel, String.class, String.class, String.class, String.class);
        return new ValueHolder((String) values[0], (String) values[1], (String) values[2], (String) values[3]);
    }, new ValueHolder[0]);

    public final String email;
    public final String password;
    public final String signInLink;
    public final String idToken;

    public ValueHolder(String email, String password, String signInLink, String idToken) {
        // checkNotEmpty throws when the email is null or empty, so a parcel without field 1 also
        // fails inside CREATOR.
        this.email = Preconditions.checkNotEmpty(email, "email cannot be null or empty");
        this.password = password;
        this.signInLink = signInLink;
        this.idToken = idToken;
    }

    /** True for a sign-in link credential, which carries no password. */
    public boolean isEmpty() {
        // An empty password counts the same as a null one.
        return TextUtils.isEmpty(password);
    }

    public boolean hasToken() {
        // Only null counts as absent here, so an empty token string still counts as a token,
        // unlike the empty-password check in isEmpty.
        return idToken != null;
    }

    /** The signed-in user's ID token this credential was resolved with. */
    public String getIdToken() {
        return idToken;
    }

    /**
     * Returns a new instance and leaves this one unchanged, since every field is final.
     */
    public ValueHolder resolve(String idToken) {
        return new ValueHolder(email, password, signInLink, idToken);
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getSignInLink() {
        return signInLink;
    }

    @Override
    public String getProvider() {
        return "password";
    }

    @Override
    public String getSignInMethod() {
        // For example, a password of "" or null gives "emailLink", and any non-empty password
        // gives "password".
        return isEmpty() ? "emailLink" : "password";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, email, false);
        SafeParcelWriter.writeString(dest, 2, password, false);
        SafeParcelWriter.writeString(dest, 3, signInLink, false);
        SafeParcelWriter.writeString(dest, 4, idToken, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
