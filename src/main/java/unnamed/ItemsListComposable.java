/*
 * Composable lambda that renders CategoryListKt.WeightedRow with the stored items, selected index
 * and both click callbacks, passing its own change mask instead of the caller's.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemsListComposable implements Function2 {

    public ItemsListComposable(List items, int selectedIndex, Function1 onItemClick, Function1 onBackClick, int i) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onChangeItem = onItemClick;
        this.onBackClick = onBackClick;
    }
    public final List items;
    public final int selectedIndex;
    public final Function1 onChangeItem;
    public final Function1 onBackClick;

    @Override
    public final Object invoke(Object o, Object o2) {
        ViewStateHost composer = (ViewStateHost)o;
        ((Integer)o2).getClass();
        // The change mask is always MortonCode.spreadBits(49), computed again on every call.
        int changed = MortonCode.spreadBits(49);
        CategoryListKt.WeightedRow(this.items, selectedIndex, onChangeItem, onBackClick, composer, changed);
        return Unit.INSTANCE;
    }
}
