package app.util;

/**
 * Provides time as long value.
 */
public interface Clock {
    /**
     * @return current time
     */
    long now();
}
