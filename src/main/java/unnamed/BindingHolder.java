/*
 * Holds a FrameLayout and an AppCompatImageView, both fixed at construction, and returns the
 * FrameLayout as the root view through RootViewProvider.getRoot.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

public final class BindingHolder implements RootViewProvider {
    public final AppCompatImageView imageView;
    public final FrameLayout root;

    public BindingHolder(FrameLayout root, AppCompatImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
