/*
 * Hides by setting visibleState to false and then runs onAction.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VisibilityAction implements Function0 {
    public final Function0 onAction;
    public final MutableState visibleState;

    public VisibilityAction(Function0 onAction, MutableState visibleState) {
        this.onAction = onAction;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        // The state is updated first, so it already reads false while onAction runs.
        this.visibleState.setValue(Boolean.FALSE);
        this.onAction.invoke();
        return Unit.INSTANCE;
    }
}
