/*
 * Turns a two-argument call into ItemListCards.ItemListCard with the stored enabled flag, items,
 * click and dismiss callbacks. The host comes from the first argument, and the second argument
 * must not be null.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListActionFunction implements Function2 {
    public final boolean enabled;
    public final List items;
    public final Function0 onClick;
    public final Function0 onDismiss;

    @Override
    public final Object invoke(Object p1, Object p2) {
        ListActionFunction action = this;
        ViewStateHost host = (ViewStateHost) p1;
        // A null second argument throws NullPointerException here, before anything is rendered.
        p2.getClass();
        // The value from spreadBits(1) is passed unchanged as ItemListCard's last argument.
        int mask = MortonCode.spreadBits(1);
        boolean en = action.enabled;
        List items = action.items;
        Function0 onClick = action.onClick;
        Function0 onDismiss = action.onDismiss;
        ItemListCards.ItemListCard(en, items, onClick, onDismiss, host, mask);
        return Unit.INSTANCE;
    }

    public ListActionFunction(boolean enabled, List items, Function0 onClick, Function0 onDismiss, int arity) {
        this.enabled = enabled;
        this.items = items;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
    }
}
