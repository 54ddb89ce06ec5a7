package unnamed;

import android.view.ViewGroup;

/**
 * Thin wrappers that call through to ViewGroup.
 */
public final class ViewGroupHelper {
    public static int getChildDrawingOrder(ViewGroup group, int i) {
        // i is a drawing position, and the method returns the child index drawn at that position.
        return group.getChildDrawingOrder(i);
    }

    public static void suppressLayout(ViewGroup group, boolean suppress) {
        group.suppressLayout(suppress);
    }
}
