/*
 * Composable wrapper that renders the search section with the modifier, items, two flags and two
 * actions captured at construction. It passes the host and a flags value from
 * MortonCode.spreadBits(1).
 */
package unnamed;

import androidx.compose.ui.Modifier;

import com.pelvevan.casino.ui.screens.dashboard.home.search.SearchSectionComposables;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchSectionContent implements Function2 {
    public final Modifier modifier;
    public final List items;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;

    public SearchSectionContent(Modifier modifier, List list, boolean z, boolean z2, Function0 function0, Function0 function02, int i) {
        this.modifier = modifier;
        this.items = list;
        this.primaryFlag = z;
        this.secondaryFlag = z2;
        this.primaryAction = function0;
        this.secondaryAction = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        ((Integer) obj2).getClass();
        // The flags passed on are fixed for every call and are not derived from the incoming
        // value.
        int flags = MortonCode.spreadBits(1);
        SearchSectionComposables.SearchSection(this.modifier, this.items, this.primaryFlag, this.secondaryFlag, this.primaryAction, this.secondaryAction, viewStateHost, flags);
        return Unit.INSTANCE;
    }
}
