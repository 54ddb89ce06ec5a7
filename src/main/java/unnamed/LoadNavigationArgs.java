/*
 * Lazily reads the CasinoNavigation stored under "casino_navigation" in the fragment's arguments.
 */
package unnamed;

import android.os.Bundle;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public final class LoadNavigationArgs implements Function0 {
    public final CasinoFragment fragment;

    public LoadNavigationArgs(CasinoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        CasinoFragment casinoFragment = this.fragment;
        // requireArguments throws if the fragment has no arguments bundle.
        Bundle requireArguments = casinoFragment.requireArguments();
        Serializable navigation = BundleUtils.getSerializable(requireArguments, "casino_navigation", CasinoNavigation.class);
        if (navigation != null) {
            return (CasinoNavigation) navigation;
        }
        // A missing value goes to StringUtils.throwIllegal with "Required value was null."; the
        // null return below is reached only if that call returns.
        StringUtils.throwIllegal("Required value was null.");
        return null;
    }
}
