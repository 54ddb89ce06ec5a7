/*
 * Function2 that renders optionsList with the items, state and onSelect callback captured at
 * construction. It passes the composer host and a changed-flags value derived from the stored
 * flags.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemListInvoker implements Function2 {

    public final List items;
    public final OptionsListState state;
    public final Function1 onSelect;
    public final int flags;

    public ItemListInvoker(List items, OptionsListState state, Function1 onSelect, int flags) {
        this.items = items;
        this.state = state;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ViewStateHost viewStateHost = (ViewStateHost) o;
        Integer integer = (Integer) o1;
        // The incoming integer is only null-checked; its value does not affect the flags passed
        // on.
        integer.getClass();

        // Bit 0 is forced on before spreading. Example: stored flags 0 become 1, and 6 become 7.
        int changedFlags = MortonCode.spreadBits(flags | 1);
        TakeBreakComposablesKt.optionsList(
                items,
                state,
                onSelect,
                viewStateHost,
                changedFlags);

        return Unit.INSTANCE;
    }
}
