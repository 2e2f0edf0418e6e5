package app.auth.phone;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth.zzeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps the sign-in server's error names ("EMAIL_NOT_FOUND" or "EMAIL_NOT_FOUND : detail") to auth
 * status codes, and a failed status to the exception a task fails with.
 */
public final class AuthErrors {

    private static final Map<String, Integer> CODES = new HashMap<>();

    static {
        String[] names = {"INVALID_CUSTOM_TOKEN", "CREDENTIAL_MISMATCH", "INVALID_IDP_RESPONSE", "USER_DISABLED",
                "OPERATION_NOT_ALLOWED", "EMAIL_EXISTS", "INVALID_EMAIL", "INVALID_PASSWORD", "EMAIL_NOT_FOUND",
                "USER_NOT_FOUND", "INVALID_ID_TOKEN", "INVALID_REFRESH_TOKEN", "TOKEN_EXPIRED", "NO_SUCH_PROVIDER",
                "FEDERATED_USER_ID_ALREADY_LINKED", "WEAK_PASSWORD", "INVALID_OOB_CODE", "MISSING_EMAIL",
                "MISSING_PASSWORD", "INVALID_PHONE_NUMBER", "INVALID_CODE", "INVALID_SESSION_INFO",
                "REQUIRES_SECOND_FACTOR_AUTH"};
        int[] codes = {17000, 17002, 17004, 17005, 17006, 17007, 17008, 17009, 17011, 17011, 17017, 17017, 17021,
                17016, 17025, 17026, 17030, 17034, 17035, 17042, 17044, 17046, 17078};
        for (int i = 0; i < names.length; i++) {
            CODES.put(names[i], codes[i]);
        }
    }

    private AuthErrors() {
    }

    /** The status for an error message; an unknown or missing one is an internal error (17499). */
    public static Status toStatus(String message) {
        String name = message == null ? "" : message.split(":", 2)[0].trim();
        Integer code = CODES.get(name);
        return new Status(code == null ? 17499 : code, message);
    }

    public static Exception fromStatus(Status status) {
        return new ApiException(status);
    }

    /** A sign-in that needs a second factor: the error carries what resolves it, the enrolled factors. */
    public static Exception fromSecondFactor(Status status, zzeb info, String appName) {
        MultiFactorSession session = MultiFactorSession.createSession(new ArrayList<>(info.getFactors()),
                info.getPendingCredential());
        return new SecondFactorRequiredException(status,
                new MultiFactorResolverData(info.getFactors(), session, appName, info.getCredential()));
    }

    public static final class SecondFactorRequiredException extends ApiException {

        public final MultiFactorResolverData resolver;

        public SecondFactorRequiredException(Status status, MultiFactorResolverData resolver) {
            super(status);
            this.resolver = resolver;
        }
    }
}
