package app.util;

import annotation.Restrict;

/**
 * Empty marker type, limited to the library group scope.
 */
@Restrict(Restrict.Scope.LIBRARY_GROUP)
public interface LibraryModule {
}
