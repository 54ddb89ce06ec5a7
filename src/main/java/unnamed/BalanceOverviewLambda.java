/*
 * Kotlin two-argument function object that holds every input of the balance overview body. When it
 * is invoked with a ViewStateHost and an Integer, it calls BalanceOverviewKt.renderBalanceBody
 * with those inputs. The constructor stores each value unchanged. invoke passes the values in the
 * same order, then the host, and ends with a value derived from the captured changed int. The
 * Integer argument only has to be non-null; its value is never read.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BalanceOverviewLambda implements Function2 {
    public final BalanceResult balanceResult;
    public final String label;
    public final com.pelvevan.app.screens.mainmenu.main.balanceoverview.BalanceOverviewContract.BalancesState balancesState;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final CurrencyData.CurrencyCatalog currencyCatalog;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final Function0 fifthAction;
    public final int changed;

    public BalanceOverviewLambda(BalanceResult balanceResult, String label,
            com.pelvevan.app.screens.mainmenu.main.balanceoverview.BalanceOverviewContract.BalancesState balancesState,
            boolean firstFlag, boolean secondFlag, CurrencyData.CurrencyCatalog currencyCatalog, Function0 firstAction,
            Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, int changed) {
        this.balanceResult = balanceResult;
        this.label = label;
        this.balancesState = balancesState;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.currencyCatalog = currencyCatalog;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a ViewStateHost, or the cast throws ClassCastException before
        // anything is rendered.
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before the value goes through MortonCode.spreadBits, so a captured
        // changed of 4 enters as 5. The result becomes the last argument of renderBalanceBody.
        int changed = MortonCode.spreadBits(this.changed | 1);
        BalanceOverviewKt.renderBalanceBody(this.balanceResult, this.label, this.balancesState, this.firstFlag, this.secondFlag, this.currencyCatalog, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, viewStateHost, changed);
        return Unit.INSTANCE;
    }
}
