/*
 * A stored call that re-runs showOtherMethods with the captured deposit state, event callback and
 * changed bits whenever it is invoked with a composer.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.deposit.DepositScreenContent;
import com.pelvevan.app.screens.mainmenu.main.deposit.DepositViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DepositMethodRenderInvoker implements Function2 {
    public final DepositViewModel.DepositState state2;
    public final Function1 onEvent;
    public final int changedBits;

    public DepositMethodRenderInvoker(DepositViewModel.DepositState state2, Function1 onEvent, int changedBits) {
        this.state2 = state2;
        this.onEvent = onEvent;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ViewStateHost composer = (ViewStateHost) p0;
        ((Integer) p1).intValue();
        DepositViewModel.DepositState state3 = this.state2;
        Function1 onEvent2 = this.onEvent;
        int $changed = this.changedBits;
        // Bit 0 is forced on before spreadBits, so a changedBits of 0 becomes spreadBits(1).
        int realChanged = MortonCode.spreadBits($changed | 1);
        DepositScreenContent.showOtherMethods(state3, onEvent2, composer, realChanged);
        return Unit.INSTANCE;
    }
}
