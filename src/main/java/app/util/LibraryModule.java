/*
 * Declares an empty interface, annotated for use only within its library group.
 */
package app.util;

import android.support.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface LibraryModule {
}
