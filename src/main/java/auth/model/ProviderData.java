package auth.model;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * One enrolled second factor: its id, display name and when it was enrolled.
 */
public abstract class ProviderData extends AbstractSafeParcelable {

    public final String uid;
    public final String displayName;
    public final long enrollmentTimestamp;

    public ProviderData(String uid, String displayName, long enrollmentTimestamp) {
        this.uid = uid;
        this.displayName = displayName;
        this.enrollmentTimestamp = enrollmentTimestamp;
    }

    public abstract String getFactorId();
}
