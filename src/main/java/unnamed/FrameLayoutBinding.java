/*
 * View binding for the layout_frame layout, whose root is a FrameLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class FrameLayoutBinding implements RootViewProvider {
    public final FrameLayout rootLayout;

    public FrameLayoutBinding(FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    public static FrameLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflates without attaching to viewGroup, which only supplies layout parameters. The
        // caller adds the root view itself.
        View root = layoutInflater.inflate(R.layout.layout_frame, viewGroup, false);
        if (root != null) {
            return new FrameLayoutBinding((FrameLayout) root);
        }
        // For a null root, ViewBindingErrors.fail is called with "rootView", and null is returned
        // after it.
        ViewBindingErrors.fail("rootView");
        return null;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
