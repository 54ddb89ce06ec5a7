/*
 * Adapts a date-picker callback. Each ZonedDateTime it receives is wrapped in a FromDatePicked
 * event and sent to onAction. A null date throws NullPointerException at the getClass call, before
 * anything is sent.
 */
package unnamed;

import java.time.ZonedDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DateRangeSelectionMapper implements Function1 {

    public final Function1 onAction;

    public DateRangeSelectionMapper(Function1 onAction) {
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object dateArg) {
        ZonedDateTime date = (ZonedDateTime) dateArg;
        date.getClass();
        com.pelvevan.app.screens.mainmenu.main.transactionhistory.range.Event.FromDatePicked picked = new com.pelvevan.app.screens.mainmenu.main.transactionhistory.range.Event.FromDatePicked(date);
        this.onAction.invoke(picked);
        return Unit.INSTANCE;
    }
}
