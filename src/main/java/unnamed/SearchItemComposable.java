/*
 * A Compose lambda that renders SearchComposables.SearchBar with a stored weight modifier, query
 * and change callback. It reads the incoming change int but passes the stored changed bits, with
 * bit 0 set, through MortonCode.updateChangedFlags.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.pelvevan.casino.ui.screens.dashboard.home.search.SearchComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchItemComposable implements Function2 {
    public final LayoutWeightElement weightModifier;
    public final String query;
    public final Function1 onQueryChange;
    public final int changed;

    public SearchItemComposable(LayoutWeightElement layoutWeightElement, String str, Function1 function1, int i) {
        this.weightModifier = layoutWeightElement;
        this.query = str;
        this.onQueryChange = function1;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed in before the update: changed 0 becomes 1, and changed 6 becomes 7.
        int E = MortonCode.updateChangedFlags(this.changed | 1);
        SearchComposables.SearchBar(this.weightModifier, this.query, this.onQueryChange, viewStateHost, E);
        return Unit.INSTANCE;
    }
}
