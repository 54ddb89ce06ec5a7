/*
 * Compose content lambda that captures a list, a BigDecimal amount, a label, a change callback and
 * a ButtonSize, and draws DecimalItemList with them when invoked.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MoneyInputContent implements Function2 {
    public final BigDecimal amount;
    public final int flags;
    public final ArrayList items;
    public final String label;
    public final Function1 onChange;
    public final ButtonSize state;

    public MoneyInputContent(ArrayList arrayList, BigDecimal bigDecimal, String str, Function1 function1, ButtonSize buttonSize, int i) {
        this.items = arrayList;
        this.amount = bigDecimal;
        this.label = str;
        this.onChange = function1;
        this.state = buttonSize;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        ((Integer) obj2).getClass();
        // The low bit is always set before spreadBits, so flags 0 gives spreadBits(1) and flags 6
        // gives spreadBits(7). The Integer argument is only null-checked.
        DecimalItemListKt.DecimalItemList(this.items, this.amount, this.label, this.onChange, this.state, viewStateHost, MortonCode.spreadBits(this.flags | 1));
        return Unit.INSTANCE;
    }
}
