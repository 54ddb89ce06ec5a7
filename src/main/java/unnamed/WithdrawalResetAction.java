/*
 * A callback that first sets a Compose boolean state to false and then asks the withdrawal view
 * model to load payment methods with a null argument. Both objects are captured at construction.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WithdrawalResetAction implements Function0 {
    public final WithdrawalViewModel viewModel;
    public final MutableState state;

    public WithdrawalResetAction(WithdrawalViewModel withdrawalViewModel, MutableState state) {
        this.viewModel = withdrawalViewModel;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The state change comes before the reload request.
        this.state.setValue(Boolean.FALSE);
        this.viewModel.loadPaymentMethods(null);
        return Unit.INSTANCE;
    }
}
