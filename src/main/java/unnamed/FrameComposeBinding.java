/*
 * Binding for a layout whose root is a FrameLayout holding a ComposeView. inflate builds the
 * views, and bind wraps an existing root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

public final class FrameComposeBinding implements RootViewProvider {
    public final FrameLayout rootFrame;
    public final ComposeView composeView;

    public FrameComposeBinding(FrameLayout rootFrame, ComposeView composeView) {
        this.rootFrame = rootFrame;
        this.composeView = composeView;
    }

    @Override
    public final View getRoot() {
        return this.rootFrame;
    }

    /** Layout frame_compose: the frame and its ComposeView. */
    public static FrameComposeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view by hand, so the root is attached
        // only when asked and a parent exists.
        View root = inflater.inflate(com.pelvevan.app.R.layout.frame_compose, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return bind(root);
    }

    public static FrameComposeBinding bind(View view) {
        // The root view must be a FrameLayout, or the cast throws ClassCastException.
        return new FrameComposeBinding((FrameLayout) view, view.findViewById(com.pelvevan.app.R.id.composeView));
    }
}
