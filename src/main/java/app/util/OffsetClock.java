/*
 * Wraps another clock and shifts each of its readings by an adjustable offset.
 */
package app.util;

public class OffsetClock implements Clock {
    public final Clock base;
    public long offset;

    public OffsetClock(Clock base, long offset) {
        this.base = base;
        this.offset = offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    @Override
    public long now() {
        // Base reading 1000 with offset -200 gives 800.
        return base.now() + offset;
    }
}
