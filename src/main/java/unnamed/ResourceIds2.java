/*
 * Holds a one-element attribute id array named AVLoadingIndicatorView.
 */
package unnamed;

public final class ResourceIds2 {
    public static final int[] AVLoadingIndicatorView;

    static {
        AVLoadingIndicatorView = new int[]{R.attr.finishPrimaryWithPlaceholder};
    }

}
