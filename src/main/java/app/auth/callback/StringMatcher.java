/*
 * Declares a single test of whether a given string matches.
 */
package app.auth.callback;

public interface StringMatcher {
    boolean matches(String string);
}
