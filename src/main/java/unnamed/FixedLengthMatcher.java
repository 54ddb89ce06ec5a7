/*
 * Pattern that matches only a whole int sequence equal to its stored pattern and rejects every
 * single value and pair.
 */
package unnamed;

public final class FixedLengthMatcher extends BasePattern {
    public final int[] pattern;
    public final int length;

    /**
     * Lengths below 3 are rejected through throwIllegal; the array is kept as given, not copied.
     */
    public FixedLengthMatcher(String str, int i, int[] iArr, int i2) {
        super(str, i);
        if (i2 >= 3) {
            this.pattern = iArr;
            this.length = i2;
        } else {
            StringUtils.throwIllegal("Qlen must >= 3");
            throw null;
        }
    }

    @Override
    public final boolean accepts(int i) {
        return false;
    }

    @Override
    public final boolean acceptsPair(int i, int i2) {
        return false;
    }

    @Override
    public final boolean matches(int[] iArr, int i) {
        // Only the first i values are compared: a pattern {1,2,3} with length 3 matches iArr
        // {1,2,3,9} when i is 3.
        if (i != this.length) {
            return false;
        }
        for (int i2 = 0; i2 < i; i2++) {
            if (iArr[i2] != this.pattern[i2]) {
                return false;
            }
        }
        return true;
    }
}
