/*
 * Holds three static attribute-id arrays; the first mixes a raw numeric platform id with four app
 * attributes.
 */
package unnamed;

public final class AttributeIds2 {
   public static final int[] attrsMain = new int[]{
      16842755, R.attr.action, R.attr.data, R.attr.dataPattern, R.attr.targetPackage
   };
   public static final int[] attrsSecondary = new int[]{R.attr.navGraph};
   public static final int[] attrsTertiary = new int[]{R.attr.graph};
}
