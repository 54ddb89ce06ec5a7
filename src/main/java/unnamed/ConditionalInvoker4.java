/*
 * Zero-argument callback that chooses one of two actions by a flag fixed at construction. When
 * invokeAction is true it runs action; otherwise it reads the current value of state, cast to
 * FormState, and passes it to stateAction. It returns Unit either way.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalInvoker4 implements Function0 {

    public final boolean invokeAction;
    public final Function0 action;
    public final Function1 stateAction;
    public final MutableState state;

    public ConditionalInvoker4(boolean invokeAction, Function0 action, Function1 stateAction, MutableState state) {
        this.invokeAction = invokeAction;
        this.action = action;
        this.stateAction = stateAction;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        if (invokeAction) {
            action.invoke();
        } else {
            FormState value = (FormState) state.getValue();
            stateAction.invoke(value);
        }
        return Unit.INSTANCE;
    }
}
