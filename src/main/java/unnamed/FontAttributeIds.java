/*
 * Attribute arrays read by the font parser, which reads each value by its index into one of these
 * arrays, so the order of entries matters.
 */
package unnamed;

public final class FontAttributeIds {
    /**
     * FontResourceParser reads indices 0 to 7 of this array; reordering it changes which attribute
     * each index returns.
     */
    public static final int[] FONT_FAMILY_ATTRS = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFallbackQuery, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout,
            R.attr.fontProviderPackage, R.attr.fontProviderQuery, R.attr.fontProviderSystemFontFamily};

    public static final int[] COLOR_STATE_LIST_ITEM_ATTRS = {16843173, 16843551, 16844359, R.attr.alpha, R.attr.lStar};

    public static final int[] GRADIENT_COLOR_ITEM_ATTRS = {16843173, 16844052};

    /**
     * readFont reads indices 5 to 9 when they have a value and falls back to the entry five places
     * earlier, 0 to 4, otherwise.
     */
    public static final int[] FONT_ITEM_ATTRS = {
            16844082, 16844083, 16844095, 16844143, 16844144, R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings,
            R.attr.fontWeight, R.attr.ttcIndex
    };

    public static final int[] GRADIENT_COLOR_ATTRS = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051
    };
}
