/*
 * Renders ToolbarTotals with the stored lower and upper amounts when invoked, passing the first
 * argument as the ViewStateHost and MortonCode.spreadBits(1) as the last argument.
 */
package unnamed;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BigDecimalRangeAction implements Function2 {
    public final BigDecimal lower;
    public final BigDecimal upper;

    public BigDecimalRangeAction(BigDecimal bigDecimal, BigDecimal bigDecimal2, int unused) {
        this.lower = bigDecimal;
        this.upper = bigDecimal2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        ToolbarAmounts.ToolbarTotals(this.lower, this.upper, (ViewStateHost) obj, MortonCode.spreadBits(1));
        return Unit.INSTANCE;
    }
}
