package unnamed;

/**
 * Resource ids read together as one styleable array.
 */
public final class THEME_ATTRS {
    /**
     * Order is significant: lookups index this array by position.
     */
    public static final int[] THEME_ATTRS = {16843071, 16843072, 2130968779, 2130968780, 2130968781, 2130968783, 2130968784, 2130968785, 2130968948, 2130968949, 2130968951, 2130968952, 2130968954};
}
