package app.auth.callback;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;

import java.util.Map;

/** Filter by range. */
@VisibleForTesting
public final class RangeFilter implements StringMatcher {

    public final int min;

    public final int max;

    /** Store candidate ranks to determine whether an entry is in range. */
    public final Map<String, Integer> counts;

    /** Ranged filter with specified upper and lower bounds. */
    public RangeFilter(int min, int max, Map<String, Integer> counts) {
        this.min = min;
        this.max = max;
        this.counts = Preconditions.checkNotNull(counts);
    }

    @Override
    public final boolean matches(String entry) {
        // A min of 0 matches everything, before the bounds or counts are checked.
        if (min == 0) {
            return true;
        } else if (max <= min) {
            return false;
        }
        // An absent entry counts as rank 0, so it fails whenever min is positive.
        Integer rank = counts.get(entry);
        if (rank == null) {
            rank = 0;
        }
        // The lower bound is exclusive and the upper inclusive. With min 2 and max 5, ranks 3 to 5
        // match.
        return rank > min && max >= rank;
    }
}
