/*
 * Routes change-phone effects into Compose state. A success effect sets the success state to true,
 * and an error effect stores its throwable in the error state. Any other effect goes to
 * Assertions.report, and the handler then returns null instead of Unit.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.changephone.ChangePhoneEffect;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChangePhoneResultHandler implements Function1 {
    public final MutableState successState;
    public final MutableState errorState;

    public ChangePhoneResultHandler(MutableState successState, MutableState errorState) {
        this.successState = successState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object effectArg) {
        ChangePhoneEffect effect = (ChangePhoneEffect) effectArg;
        // Forces a NullPointerException on a null effect before any branch runs.
        effect.getClass();
        // Success is matched by equality with the singleton, while errors are matched by type
        // because each ShowError carries its own throwable.
        if (effect.equals(ChangePhoneEffect.ShowSuccess.INSTANCE)) {
            this.successState.setValue(Boolean.TRUE);
        } else if (effect instanceof ChangePhoneEffect.ShowError) {
            Throwable throwable = ((ChangePhoneEffect.ShowError) effect).getThrowable();
            this.errorState.setValue(throwable);
        } else {
            Assertions.report();
            return null;
        }
        return Unit.INSTANCE;
    }
}
