/*
 * Zero-argument callback that asks the withdrawal view model to reload payment methods with a null
 * argument, then sets the given state to null.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetWithdrawalAction implements Function0 {
    public final WithdrawalViewModel viewModel;
    public final MutableState state;

    public ResetWithdrawalAction(WithdrawalViewModel withdrawalViewModel, MutableState state) {
        this.viewModel = withdrawalViewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.viewModel.loadPaymentMethods(null);
        this.state.setValue(null);
        return Unit.INSTANCE;
    }
}
