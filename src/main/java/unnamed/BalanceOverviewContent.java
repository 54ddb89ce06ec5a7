/*
 * Wraps the rendering of one AccountBalanceOverviewState.BalancesState as a three-argument lambda
 * that takes a scope, a composer and an int of bits. The scope is only null-checked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import com.pelvevan.app.screens.mainmenu.main.balanceoverview.AccountBalanceOverviewState;

// Composes the balances section unless the composer skips this group
public final class BalanceOverviewContent implements Function3 {
    public final AccountBalanceOverviewState.BalancesState section;

    public BalanceOverviewContent(AccountBalanceOverviewState.BalancesState state) {
        this.section = state;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        ComposeScope box = (ComposeScope) o;
        ViewStateHost composer = (ViewStateHost) o2;
        int intValue = (Integer) o3;
        box.getClass();
        // The second argument is false only when bit 4 is set and bit 0 is clear. For example, 16
        // gives 16 & 0x11 = 16, which is false, while 17 and 0 both give true.
        if (composer.shouldCompose(intValue & 1, (intValue & 0x11) != 16)) {
            BalanceOverviewKt2.BalanceOverviewContent(section, null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
