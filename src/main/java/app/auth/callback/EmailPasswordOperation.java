package app.auth.callback;

import com.google.android.gms.common.internal.Preconditions;

import app.auth.phone.SignInCallback;

/**
 * Base of the operations that send an email, a password and a tenant id.
 */
public abstract class EmailPasswordOperation<ResultT> extends AuthOperation<ResultT, SignInCallback> {

    public final String email;
    public final String password;
    public final String tenantId;

    public EmailPasswordOperation(String email, String password, String tenantId) {
        super(2);
        this.email = Preconditions.checkNotEmpty(email, "email cannot be null or empty");
        this.password = Preconditions.checkNotEmpty(password, "password cannot be null or empty");
        this.tenantId = tenantId;
    }
}
