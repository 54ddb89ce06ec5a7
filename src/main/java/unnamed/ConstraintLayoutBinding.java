package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Gives the constraint layout as the binding root.
 */
public final class ConstraintLayoutBinding implements RootViewProvider {
    public final ConstraintLayout layout;

    public ConstraintLayoutBinding(ConstraintLayout constraintLayout) {
        this.layout = constraintLayout;
    }

    @Override // unnamed.RootViewProvider
    public final View getRoot() {
        return this.layout;
    }
}
