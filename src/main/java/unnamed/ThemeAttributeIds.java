package unnamed;

/**
 * Attribute ids, kept in the order the style reader indexes them.
 */
public final class ThemeAttributeIds {
    public static final int[] attributeIds = {16842948, 16842987, 16842993, 2130969103, 2130969104, 2130969105, 2130969106,
            2130969107, 2130969280, 2130969642, 2130969714, 2130969729};
}
