/*
 * Holds four one-element int arrays of fixed attribute ids as shared public constants for other
 * code to read; attrsFirst and attrsThird carry the same value.
 */
package unnamed;

public final class AttributeIds {

    /**
     * The field is final but the array is not, so writing an element through any reference changes
     * it for every reader.
     */
    public static final int[] attrsFirst = new int[]{
                                                     16843087 /* 0x0101014f */
                                             };

    public static final int[] attrsSecond = new int[]{
                                                      2130968977 /* 0x7f040191 */
                                              };

    public static final int[] attrsThird = new int[]{
                                                     16843087 /* 0x0101014f */
                                             };

    public static final int[] attrsFourth = new int[]{
                                                      2130969556 /* 0x7f0403d4 */
                                              };
}
