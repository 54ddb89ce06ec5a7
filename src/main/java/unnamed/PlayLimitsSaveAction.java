/*
 * Holds one limit's start date, amount, end date, LimitState and primary flag. When invoked with a
 * ViewStateHost and an int, it passes these, the host and MortonCode.spreadBits(1) to
 * PlayLimitsComposables.LimitDetails.
 */
package unnamed;

import java.math.BigDecimal;
import java.time.ZonedDateTime;

import com.pelvevan.app.screens.mainmenu.main.responsiblegaming.playLimits.PlayLimitsComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayLimitsSaveAction implements Function2 {
    public final ZonedDateTime startDate;
    public final BigDecimal limitAmount;
    public final ZonedDateTime endDate;
    public final LimitState limitState;
    public final boolean isPrimary;

    public PlayLimitsSaveAction(ZonedDateTime startDate, BigDecimal limitAmount, ZonedDateTime endDate, LimitState limitState, boolean isPrimary, int n) {
        super();
        this.startDate = startDate;
        this.limitAmount = limitAmount;
        this.endDate = endDate;
        this.limitState = limitState;
        this.isPrimary = isPrimary;
    }

    public final void invoke(ViewStateHost composer, int changed) {
        int v = MortonCode.spreadBits(1);
        // Arguments go to LimitDetails in the constructor's order, so a change to LimitDetails'
        // parameter order must be matched here.
        PlayLimitsComposables.LimitDetails(this.startDate, this.limitAmount, this.endDate, this.limitState, this.isPrimary, composer, v);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Unboxing p2 throws NullPointerException when it is null; Unit is returned because
        // Function2 needs an object result.
        this.invoke((ViewStateHost)p1, (Integer)p2);
        return Unit.INSTANCE;
    }
}
