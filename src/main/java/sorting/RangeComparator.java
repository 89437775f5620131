package sorting;

import java.util.Comparator;

/**
 * Orders time ranges {startHour, startMinute, endHour, endMinute, state} by their start, earliest
 * first.
 */
public final class RangeComparator implements Comparator<int[]> {
    public final int kind;

    public RangeComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(int[] a, int[] b) {
        return Integer.compare(a[0] * 60 + a[1], b[0] * 60 + b[1]);
    }
}
