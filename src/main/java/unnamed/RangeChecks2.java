/*
 * Passes each of the five values, in argument order, to ValueChecks.check.
 */
package unnamed;

public final class RangeChecks2 {
    public static final void checkRanges(int i, int i2, int i3, int i4, int i5) {
        ValueChecks.check(i);
        ValueChecks.check(i2);
        ValueChecks.check(i3);
        ValueChecks.check(i4);
        ValueChecks.check(i5);
    }
}
