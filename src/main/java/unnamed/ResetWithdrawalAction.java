package unnamed;

import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetWithdrawalAction implements Function0 {
    public final WithdrawalViewModel $fragment;
    public final MutableState2 $state$delegate;

    public ResetWithdrawalAction(WithdrawalViewModel withdrawalViewModel, MutableState2 mutableState2) {
        this.$fragment = withdrawalViewModel;
        this.$state$delegate = mutableState2;
    }

    /**
     * Reloads payment methods, then clears the state to null. Returns Unit as Function0 requires.
     */
    @Override
    public final Object invoke() {
        WithdrawalViewModel.loadPaymentMethods(this.$fragment);
        this.$state$delegate.setValue(null);
        return Unit.INSTANCE;
    }
}
