/*
 * Composable-style function that renders the stored item list, calling onItem per item through
 * ComposeFormUtils.ItemList.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemListAction implements Function2 {
    public final ArrayList items;
    public final Function1 onItem;

    /**
     * The int argument is ignored.
     */
    public ItemListAction(ArrayList arrayList, Function1 function1, int i) {
        this.items = arrayList;
        this.onItem = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is only null-checked; ItemList always gets spreadBits(1) as its
        // flags, whatever value was passed in.
        int changedFlags = MortonCode.spreadBits(1);
        ComposeFormUtils.ItemList(this.items, this.onItem, viewStateHost, changedFlags);
        return Unit.INSTANCE;
    }
}
