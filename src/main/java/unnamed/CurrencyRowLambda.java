/*
 * Captures the arguments of a currency balance row so it can be invoked later with a view state
 * host and an integer. It then calls GameToolbarKt.CurrencyBalanceRow with the stored values. The
 * integer argument is only null-checked; the flags passed on are derived from the stored flags
 * instead.
 */
package unnamed;

import com.pelvevan.casino.ui.screens.game.GameToolbarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CurrencyRowLambda implements Function2 {
    public final CurrencyCode.CurrencyCatalog config;
    public final boolean enabled;
    public final int flags;
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final BalanceResult state;
    public final String title;

    public CurrencyRowLambda(androidx.compose.ui.Modifier modifier, String title, CurrencyCode.CurrencyCatalog config, boolean enabled, BalanceResult state, Function0 onPrimary, Function0 onSecondary, int flags) {
        this.modifier = modifier;
        this.title = title;
        this.config = config;
        this.enabled = enabled;
        this.state = state;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        ((Integer) obj2).getClass();
        // Sets the lowest bit of the stored flags before calling MortonCode.spreadBits, so that
        // bit is present even when flags is 0; for example flags 0 becomes spreadBits(1) and flags
        // 6 becomes spreadBits(7).
        int updatedFlags = MortonCode.spreadBits(this.flags | 1);
        GameToolbarKt.CurrencyBalanceRow(this.modifier, this.title, this.config, this.enabled, this.state, this.onPrimary, this.onSecondary, viewStateHost, updatedFlags);
        return Unit.INSTANCE;
    }
}
