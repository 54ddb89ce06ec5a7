/*
 * Saves a NavHostFragment's state as a bundle that holds the fragment's integer field c under the
 * graphId key.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Pair;

public final class NavHostFragmentSavedState implements SavedStateStore.Provider {
    public final NavHostFragment this$0;

    public NavHostFragmentSavedState(NavHostFragment navHostFragment) {
        this.this$0 = navHostFragment;
    }

    @Override
    public final Bundle saveState() {
        int i = this.this$0.c;
        // A value of 0 saves nothing and returns Bundle.EMPTY. Any other value, for example 7, is
        // stored boxed as an Integer.
        if (i != 0) {
            return BundleFactory.bundleOf(new Pair("android-support-nav:fragment:graphId", Integer.valueOf(i)));
        }
        Bundle bundle = Bundle.EMPTY;
        return bundle;
    }
}
