/*
 * One-element attribute array, holding the progress spinner background color attribute at index 0,
 * for lookups that take an int[] of attributes.
 */
package unnamed;

public final class ThemeAttributes2 {
    public static final int[] ATTRS = {R.attr.swipeRefreshLayoutProgressSpinnerBackgroundColor};
}
