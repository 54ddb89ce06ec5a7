package unnamed;

import androidx.compose.runtime.MutableState;

import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetWithdrawalAction implements Function0 {
    public final WithdrawalViewModel $fragment;
    public final MutableState $state$delegate;

    public ResetWithdrawalAction(WithdrawalViewModel withdrawalViewModel, MutableState state) {
        this.$fragment = withdrawalViewModel;
        this.$state$delegate = state;
    }

    /**
     * Reloads payment methods, then clears the state to null. Returns Unit as Function0 requires.
     */
    @Override
    public final Object invoke() {
        this.$fragment.loadPaymentMethods(null);
        this.$state$delegate.setValue(null);
        return Unit.INSTANCE;
    }
}
