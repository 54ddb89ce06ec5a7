/*
 * Receives withdrawal effects and writes each one into one of the UI state holders captured at
 * construction, so the effect stream decides which view or dialog is shown. Detail info is set on
 * show and cleared to null on hide. A cancel confirmation stores the withdrawal id in the
 * ThrottleTimer. Success, error-view and additional-info effects are stored whole in their own
 * holders, and a plain error effect stores its throwable.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WithdrawalStateHandler2 implements Function1 {
    /**
     * Receives the throwable carried by a ShowErrorView effect.
     */
    public final MutableState2<Throwable> errorState;
    /**
     * Holds the detail info being shown, or null after a hide effect.
     */
    public final MutableState2<PendingWithdrawalInfo> valueState;
    /**
     * Receives the id of the withdrawal waiting for cancel confirmation, stored as a long value.
     */
    public final ThrottleTimer countdown;
    /**
     * Stores the last ShowWithdrawalSuccessView effect.
     */
    public final MutableState2<WithdrawalEffect.ShowWithdrawalSuccessView> pendingState;
    /**
     * Stores the last ShowWithdrawalErrorView effect.
     */
    public final MutableState2<WithdrawalEffect.ShowWithdrawalErrorView> selectedState;
    /**
     * Stores the last ShowAdditionalInfo effect.
     */
    public final MutableState2<WithdrawalEffect.ShowAdditionalInfo> confirmState;

    public WithdrawalStateHandler2(MutableState2<Throwable> mutableState2, MutableState2<PendingWithdrawalInfo> mutableState22, ThrottleTimer throttleTimer2, MutableState2<WithdrawalEffect.ShowWithdrawalSuccessView> mutableState23, MutableState2<WithdrawalEffect.ShowWithdrawalErrorView> mutableState24, MutableState2<WithdrawalEffect.ShowAdditionalInfo> mutableState25) {
        this.errorState = mutableState2;
        this.valueState = mutableState22;
        this.countdown = throttleTimer2;
        this.pendingState = mutableState23;
        this.selectedState = mutableState24;
        this.confirmState = mutableState25;
    }

    @Override
    public final Object invoke(Object p1) {
        WithdrawalEffect effect = (WithdrawalEffect) p1;
        // The type checks run in order and the first match wins; each branch writes to exactly one
        // holder and leaves the others unchanged.
        if (effect instanceof WithdrawalEffect.ShowErrorView) {
            Throwable throwable = ((WithdrawalEffect.ShowErrorView) effect).throwable;
            this.errorState.setValue(throwable);
        } else if (effect instanceof WithdrawalEffect.ShowDetailWithdrawalInfo) {
            this.valueState.setValue(((WithdrawalEffect.ShowDetailWithdrawalInfo) effect).info);
        } else if (effect instanceof WithdrawalEffect.HideDetailWithdrawalInfo) {
            // Setting null instead of a value is how the detail info view is closed.
            this.valueState.setValue(null);
        } else if (effect instanceof WithdrawalEffect.ShowWithdrawalCancelConfirmation) {
            this.countdown.setLongValue(((WithdrawalEffect.ShowWithdrawalCancelConfirmation) effect).id);
        } else if (effect instanceof WithdrawalEffect.ShowWithdrawalSuccessView) {
            this.pendingState.setValue((WithdrawalEffect.ShowWithdrawalSuccessView) effect);
        } else if (effect instanceof WithdrawalEffect.ShowWithdrawalErrorView) {
            this.selectedState.setValue((WithdrawalEffect.ShowWithdrawalErrorView) effect);
        } else if (effect instanceof WithdrawalEffect.ShowAdditionalInfo) {
            this.confirmState.setValue((WithdrawalEffect.ShowAdditionalInfo) effect);
        } else {
            // no branch matched the sealed effect type
            WhenBranches.unmatched();
            return null;
        }
        return Unit.INSTANCE;
    }
}
