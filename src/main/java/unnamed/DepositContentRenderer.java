/*
 * Holds a ready deposit state, a sheet controller and two callbacks, and renders the payment list
 * from them when invoked with a host. The result is always Unit.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.deposit.DepositViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DepositContentRenderer implements Function2 {
    public final DepositViewModel.DepositState.ReadyState state;
    public final SheetStateController viewModel;
    public final Function0 onBack;
    public final Function1 onAction;
    public final int flags;

    public DepositContentRenderer(DepositViewModel.DepositState.ReadyState state, SheetStateController viewModel, Function0 onBack, Function1 onAction, int flags) {
        this.state = state;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object host, Object changed) {
        ViewStateHost stateHost = (ViewStateHost)host;
        ((Integer)changed).intValue();
        // Bit 0 of the captured flags is set before MortonCode.spreadBits, so flags of 0 are
        // handed on as spreadBits(1) and flags of 6 as spreadBits(7).
        int updatedFlags = MortonCode.spreadBits(this.flags | 1);
        PaymentMethodComposablesKt.renderPaymentList(this.state, this.viewModel, this.onBack, this.onAction, stateHost, updatedFlags);
        return Unit.INSTANCE;
    }
}
