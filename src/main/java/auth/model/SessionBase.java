package auth.model;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Base of a multi-factor session.
 */
public abstract class SessionBase extends AbstractSafeParcelable {
}
