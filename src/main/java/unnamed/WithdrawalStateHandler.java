/*
 * Effect handler that turns each withdrawal effect into a write on one shared UI state. Error
 * views store their throwable, detail info is shown or hidden through loadingState, a cancel
 * confirmation stores the withdrawal id on navigator, and success sets a TRUE flag.
 * ShowAdditionalInfo changes nothing, and an effect of any other type goes to Assertions.fail.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WithdrawalStateHandler implements Function1 {
    public final MutableState2 errorState;
    public final MutableState2 loadingState;
    public final Timer navigator;
    public final MutableState2 successState;
    public final MutableState2 failureState;

    public WithdrawalStateHandler(MutableState2 errorState, MutableState2 loadingState, Timer navigator, MutableState2 successState, MutableState2 failureState) {
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.navigator = navigator;
        this.successState = successState;
        this.failureState = failureState;
    }

    @Override
    public Object invoke(Object effectType) {
        MutableState2 mutableErrorState;
        Object value;

        WithdrawalEffect effect = (WithdrawalEffect) effectType;
        // A null effect throws NullPointerException before any state changes.
        effect.getClass();

        MutableState2 stateToUpdate;

        if (effect instanceof WithdrawalEffect.ShowErrorView) {
            value = ((WithdrawalEffect.ShowErrorView) effect).throwable;
            mutableErrorState = this.errorState;
            mutableErrorState.setValue(value);
        } else {
            // Set when detail info is stored so the chain below is skipped; each effect updates at
            // most one state.
            boolean updateHandled = false;

            if (effect instanceof WithdrawalEffect.ShowDetailWithdrawalInfo) {
                value = ((WithdrawalEffect.ShowDetailWithdrawalInfo) effect).info;

                stateToUpdate = this.loadingState;
                stateToUpdate.setValue(value);
                updateHandled = true;
            }

            if (!updateHandled) {
                if (effect instanceof WithdrawalEffect.HideDetailWithdrawalInfo) {
                    stateToUpdate = this.loadingState;
                    // Hiding writes null to the same state that holds the detail info, so that one
                    // state covers both shown and hidden.
                    stateToUpdate.setValue(null);

                } else if (effect instanceof WithdrawalEffect.ShowWithdrawalCancelConfirmation) {
                    long pendingWithdrawalId =
                            ((WithdrawalEffect.ShowWithdrawalCancelConfirmation) effect).id;

                    // The id is written through setLongValue; no other state changes for this
                    // effect.
                    this.navigator.setLongValue(pendingWithdrawalId);

                } else if (effect instanceof WithdrawalEffect.ShowWithdrawalSuccessView) {
                    Boolean successFlag = Boolean.TRUE;

                    stateToUpdate = this.successState;
                    stateToUpdate.setValue(successFlag);

                } else if (effect instanceof WithdrawalEffect.ShowWithdrawalErrorView) {
                    value = ((WithdrawalEffect.ShowWithdrawalErrorView) effect).throwable;

                    stateToUpdate = this.failureState;
                    stateToUpdate.setValue(value);

                } else if (!(effect instanceof WithdrawalEffect.ShowAdditionalInfo)) {
                    // If fail returns, the caller receives null instead of Unit.
                    Assertions.fail();
                    return null;
                }
            }
        }

        return Unit.INSTANCE;
    }
}
