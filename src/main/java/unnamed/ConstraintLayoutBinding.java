/*
 * Wraps a ConstraintLayout so it can be passed around as a RootViewProvider; getRoot returns that
 * same layout instance.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintLayoutBinding implements RootViewProvider {
    public final ConstraintLayout layout;

    public ConstraintLayoutBinding(ConstraintLayout layout) {
        this.layout = layout;
    }

    @Override // unnamed.RootViewProvider
    public final View getRoot() {
        return this.layout;
    }
}
