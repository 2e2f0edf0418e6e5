/*
 * Declares an empty final class with no members or behavior.
 */
package auth.model;

public final class AuthUtils {
}
