package auth.model;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Base of the data that resolves a sign-in that needs a second factor.
 */
public abstract class ResolverBase extends AbstractSafeParcelable {
}
