/*
 * Sets a MutableState to false and then calls onAction with the stored argument.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResetStateAction implements Function0 {
    public final Function1 onAction;
    public final Object argument;
    public final MutableState state;

    public ResetStateAction(Function1 onAction, Object argument, MutableState state) {
        this.onAction = onAction;
        this.argument = argument;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The state is set first, so the callback reads false if it checks the state.
        this.state.setValue(Boolean.FALSE);
        this.onAction.invoke(this.argument);
        return Unit.INSTANCE;
    }
}
