package unnamed;

/**
 * Constant attribute id arrays; reordering an array changes which index holds each id.
 */
public final class AttributeIds2 {
   public static final int[] attrsMain = new int[]{
      16842755, 2130968578, 2130968994, 2130968995, 2130969803
   };
   public static final int[] attrsSecondary = new int[]{2130969507};
   public static final int[] attrsTertiary = new int[]{2130969166};
}
