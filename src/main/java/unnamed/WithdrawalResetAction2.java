/*
 * Resets the withdrawal screen: it sets the captured boolean state to false, then asks the view
 * model to load payment methods again with a null argument.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WithdrawalResetAction2 implements Function0 {
    public final WithdrawalViewModel viewModel;
    public final MutableState state;

    public WithdrawalResetAction2(WithdrawalViewModel withdrawalViewModel, MutableState mutableState) {
        this.viewModel = withdrawalViewModel;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // The state is cleared before the reload is requested, so anything observing it sees false
        // from this point on.
        this.state.setValue(Boolean.FALSE);
        this.viewModel.loadPaymentMethods(null);
        return Unit.INSTANCE;
    }
}
