package unnamed;

/**
 * Attribute ID arrays passed to obtainAttributes. Parsers read values by position in these arrays,
 * so the order of entries must not change.
 */
public final class FontAttributeIds {
    public static final int[] FONT_FAMILY_ATTRS = {2130969148, 2130969149, 2130969150, 2130969151, 2130969152,
            2130969153, 2130969154, 2130969155};

    public static final int[] FONT_FAMILY_ITEM_ATTRS = {16843173, 16843551, 16844359, 2130968649, 2130969265};

    public static final int[] FONT_PROVIDER_ATTRS = {16843173, 16844052};

    public static final int[] FONT_ITEM_ATTRS = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969146, 2130969156, 2130969157,
            2130969158, 2130969958
    };

    public static final int[] TEXT_APPEARANCE_ATTRS = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051
    };
}
