package unnamed;

/**
 * Holds twelve attribute ids in a fixed order: three literal numeric ids, then nine R.attr
 * references for fast scrolling, layout manager, reverse layout, span count and stack-from-end.
 */
public final class ThemeAttributeIds {
    public static final int[] attributeIds = {16842948, 16842987, 16842993, R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable,
            R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd};
}
