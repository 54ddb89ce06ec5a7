/*
 * Composable content lambda that either draws the search content for the fragment's view model or
 * skips its group.
 */
package unnamed;

import com.pelvevan.casino.ui.screens.dashboard.home.search.AppFlags;
import com.pelvevan.casino.ui.screens.dashboard.home.search.GameSearchViewModel;
import com.pelvevan.casino.ui.screens.dashboard.home.search.SearchFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchContentRenderer implements Function2 {
    public final SearchFragment fragment;

    public SearchContentRenderer(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ViewStateHost viewStateHost = (ViewStateHost)object;
        int n = (Integer)object2;
        // shouldExecute receives bit 0 of n and whether n's lowest two bits differ from 2; when it
        // returns false, skipToGroupEnd is called instead of drawing.
        if (viewStateHost.shouldExecute(n & 1, (n & 3) != 2)) {
            AppFlags.SearchContent((GameSearchViewModel)this.fragment.viewModel.getValue(), viewStateHost, 8);
        } else {
            viewStateHost.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
