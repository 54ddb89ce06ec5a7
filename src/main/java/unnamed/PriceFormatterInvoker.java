/*
 * Restart lambda for a balance row: it keeps the amount, currency, formatter, label and density
 * from creation, and each invocation redraws them through AccountBalanceHeader.BalanceRow with the
 * given composer.
 */
package unnamed;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PriceFormatterInvoker implements Function2 {

    public final BigDecimal amount;
    public final String currency;
    public final CurrencyFormatter layout;
    public final String label;
    public final DensityHolder style;
    public final int changedFlags;


    public PriceFormatterInvoker(BigDecimal amount,
                                 String currency,
                                 CurrencyFormatter layout,
                                 String label,
                                 DensityHolder style,
                                 int changedFlags) {
        this.amount = amount;
        this.currency = currency;
        this.layout = layout;
        this.label = label;
        this.style = style;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        ViewStateHost composer = (ViewStateHost) o1;
        ((Integer) o2).getClass();
        // The lowest bit is forced on before the bits are spread; for example, changedFlags 6
        // becomes 7. The incoming Integer argument is only null-checked.
        int n = MortonCode.spreadBits(changedFlags | 0x1);
        AccountBalanceHeader.BalanceRow(amount, currency, layout, label, style, composer, n);
        return Unit.INSTANCE;
    }
}
