/*
 * Replays a SelectPeriodScreen composable call with arguments captured at construction. It is a
 * two-argument function that takes a Composer and a changed-flags value. The constructor's final
 * int is discarded.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.pelvevan.app.screens.mainmenu.main.transactionhistory.range.DateRangePickerKtKt;
import com.pelvevan.domain.models.transactions.DateRange;

import java.time.ZonedDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DateRangeInvoker implements Function2 {

    public final Function1 onRangeSelected;
    public final boolean showAll;
    public final DateRange range;
    public final boolean showCustom;
    public final ZonedDateTime start;
    public final ZonedDateTime end;

    public DateRangeInvoker(Function1 onRangeSelected, boolean showAll, DateRange dateRange, boolean showCustom, ZonedDateTime start, ZonedDateTime end, int unused) {
        this.onRangeSelected = onRangeSelected;
        this.showAll = showAll;
        this.range = dateRange;
        this.showCustom = showCustom;
        this.start = start;
        this.end = end;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        Composer viewStateHost = (Composer) composer;
        ((Number) changedArg).intValue();
        // The incoming changed value is read and ignored. The flags always come from
        // spreadBits(1), whatever the caller passed.
        int changed = MortonCode.spreadBits(1);
        DateRangePickerKtKt.SelectPeriodScreen(this.onRangeSelected, this.showAll, this.range, this.showCustom, this.start, this.end, viewStateHost, changed);
        return Unit.INSTANCE;
    }
}
