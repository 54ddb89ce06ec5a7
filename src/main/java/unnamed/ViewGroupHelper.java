package unnamed;

import android.view.ViewGroup;

/**
 * Thin wrappers that call through to ViewGroup.
 */
public final class ViewGroupHelper {
    public static int getChildDrawingOrder(ViewGroup group, int drawingPosition) {
        // Returns the index of the child drawn at drawingPosition.
        return group.getChildDrawingOrder(drawingPosition);
    }

    public static void suppressLayout(ViewGroup group, boolean suppress) {
        group.suppressLayout(suppress);
    }
}
