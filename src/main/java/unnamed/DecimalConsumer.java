/*
 * Converts a BigDecimal into an unscaled plain-digit string using the config's format scale, wraps
 * it in BonusInfo and forwards that to onValue.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DecimalConsumer implements Function1 {
    public final Function1 $onValue;
    public final CurrencyCode.Config $config$inlined;

    public DecimalConsumer(Function1 function1, CurrencyCode.Config config) {
        this.$onValue = function1;
        this.$config$inlined = config;
    }

    @Override
    public final Object invoke(Object obj) {
        Function1 function1;
        // With scale 2, 12.34 becomes 1234, and toPlainString keeps exponent notation out of the
        // string.
        BonusInfo bonusInfo = new BonusInfo(Objects.requireNonNull(((BigDecimal) obj).movePointRight(this.$config$inlined.format.scale).toPlainString()), 0L, 6);
        function1 = this.$onValue;
        function1.invoke(bonusInfo);
        return Unit.INSTANCE;
    }
}
