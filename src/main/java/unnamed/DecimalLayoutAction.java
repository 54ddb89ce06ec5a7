/*
 * Two-argument function that renders a price range view from a stored modifier and minimum and
 * maximum decimals, using the host passed as its first argument.
 */
package unnamed;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DecimalLayoutAction implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final BigDecimal minValue;
    public final BigDecimal maxValue;

    public DecimalLayoutAction(androidx.compose.ui.Modifier modifier, BigDecimal minValue, BigDecimal maxValue, int i) {
        this.modifier = modifier;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a ViewStateHost, or the cast throws ClassCastException.
        ViewStateHost host = (ViewStateHost) obj;
        ((Integer) obj2).getClass();
        // The last priceRange argument comes from spreading the bits of the constant 1, not from
        // the second invoke argument.
        int bits = MortonCode.spreadBits(1);
        ProductDetailViews.priceRange(this.modifier, this.minValue, this.maxValue, host, bits);
        // Returns Unit, as the Kotlin function contract requires.
        return Unit.INSTANCE;
    }
}
