package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler that hides before acting.
 */
public final class VisibilityAction implements Function0 {
    public final Function0 $onAction;
    public final MutableState $visibleState;

    public VisibilityAction(Function0 function0, MutableState mutableState2) {
        this.$onAction = function0;
        this.$visibleState = mutableState2;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState2;
        Function0 function0;
        mutableState2 = this.$visibleState;
        function0 = this.$onAction;
        // Visibility is cleared before the callback runs, so it stays hidden even if the callback
        // throws.
        mutableState2.setValue(Boolean.FALSE);
        function0.invoke();
        return Unit.INSTANCE;
    }
}
