/*
 * Turns edited text into an ActivationAction.ChangeInput named after the stored date input, with
 * true as its last argument, and sends it to the action callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SessionRequestHandler implements Function2 {
    public final Function1 onAction;
    public final FormItemMapper.UiState uiState;

    public SessionRequestHandler(Function1 onAction, FormItemMapper.UiState uiState) {
        this.onAction = onAction;
        this.uiState = uiState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object input, Object timestamp) {
        String text = (String) input;
        text.getClass();
        // uiState must be a DateInput, because any other UiState throws ClassCastException.
        this.onAction.invoke(new ActivationAction.ChangeInput(((FormItemMapper.UiState.DateInput) this.uiState).getName(), text, true));
        return Unit.INSTANCE;
    }
}
