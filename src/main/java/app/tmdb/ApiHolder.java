/*
 * Declares an empty class in the tmdb package, with no members.
 */
package app.tmdb;

public class ApiHolder {
}
