package unnamed;

/**
 * Margins held both as relative start/end values and as resolved left/right values.
 */
public final class MarginState {

    public int left;

    public int right;

    public int start;

    public int end;

    public int top;

    public int bottom;

    public boolean isRtl;

    public boolean hasChanged;

    /**
     * Integer.MIN_VALUE means "unset": start/end are still stored, but that side's left/right
     * keeps its old value.
     */
    public final void setRelative(int start, int end) {
        this.start = start;
        this.end = end;
        this.hasChanged = true;

        // In RTL the start value goes to the right side and the end value to the left side
        if (isRtl) {
            if (end != Integer.MIN_VALUE) {
                this.left = end;
            }
            if (start != Integer.MIN_VALUE) {
                this.right = start;
            }
        } else {
            if (start != Integer.MIN_VALUE) {
                this.left = start;
            }
            if (end != Integer.MIN_VALUE) {
                this.right = end;
            }
        }
    }
}
