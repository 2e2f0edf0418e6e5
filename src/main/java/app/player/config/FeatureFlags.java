/*
 * Holds one compile-time boolean switch, currently set to true.
 */
package app.player.config;

public final class FeatureFlags {
    public static final boolean ENABLED = true;
}
