/*
 * Attribute id array for reading card styling. Each styled-attribute index is an entry's position
 * in this array, so reordering the entries shifts every index.
 */
package unnamed;

public final class THEME_ATTRS {
    public static final int[] THEME_ATTRS = {16843071, 16843072, R.attr.cardBackgroundColor, R.attr.cardCornerRadius, R.attr.cardElevation, R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap, R.attr.cardUseCompatPadding, R.attr.contentPadding, R.attr.contentPaddingBottom, R.attr.contentPaddingLeft, R.attr.contentPaddingRight, R.attr.contentPaddingTop};
}
