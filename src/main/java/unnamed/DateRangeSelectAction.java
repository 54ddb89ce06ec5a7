/*
 * Zero-argument callback that passes DateRange.Default.INSTANCE to the captured onSelect function
 * on every call and returns Unit.
 */
package unnamed;

import com.pelvevan.domain.models.transactions.DateRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DateRangeSelectAction implements Function0 {
    public final Function1 onSelect;

    public DateRangeSelectAction(Function1 function1) {
        this.onSelect = function1;
    }

    @Override
    public final Object invoke() {
        this.onSelect.invoke(DateRange.Default.INSTANCE);
        return Unit.INSTANCE;
    }
}
