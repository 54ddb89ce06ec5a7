/*
 * Holds a static table of seven int values named themeAttributes.
 */
package unnamed;

public final class ThemeAttributes {
    public static final int[] themeAttributes = new int[]{2130969984, 2130969985, 2130969986, 2130969987, 2130969988, 2130969989, 2130969990};
}
