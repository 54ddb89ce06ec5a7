/*
 * Navigation listener that, on each destination change, asks the NavHostContainerFragment's view
 * to have its window insets applied again.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import java.util.Set;
import java.util.WeakHashMap;

public final class FragmentNavListener implements NavController.b {
    public final NavHostContainerFragment fragment;

    public FragmentNavListener(NavHostContainerFragment navHostContainerFragment) {
        this.fragment = navHostContainerFragment;
    }

    @Override
    public final void a(NavController controller, Destination destination, Bundle arguments) {
        Set<Integer> set = NavHostContainerFragment.TOP_LEVEL_DESTINATIONS;
        // This is only a null check; which destination was reached does not affect what happens.
        destination.getClass();
        View root = this.fragment.getView();
        // The fragment has no view before it creates one or after that view is destroyed, and in
        // those cases the change is ignored.
        if (root != null) {
            WeakHashMap<View, WindowInsetsType> weakHashMap = ViewCompatHelper.VIEW_MAP;
            ViewCompatHelper.Impl.requestApplyInsets(root);
        }
    }
}
