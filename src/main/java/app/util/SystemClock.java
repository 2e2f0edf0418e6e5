package app.util;

/**
 * Clock that use the system as reference.
 */
public class SystemClock implements Clock {
    @Override
    public long now() {
        // Epoch milliseconds from wall time; jumps when the system time changes.
        return System.currentTimeMillis();
    }
}
