package unnamed;

/**
 * Packed attribute id arrays for styleable lookups. Indices into them are positional, so entries
 * must not be reordered.
 */
public final class ResourceIds {
    public static final int[] attrIdsA = {16842960, 2130969009, 2130969063, 2130969074, 2130969276, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969641};
    public static final int[] attrIdsB = {16842755, 16843245, 2130968662, 2130969517};
    public static final int[] attrIdsC = {16844014, 2130968578, 2130969448, 2130969968};
    public static final int[] attrIdsD = {2130969731};
    public static final int[] attrIdsE = {16842753, 16842960, 2130969647};
}
