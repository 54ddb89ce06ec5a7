/*
 * Turns a boolean callback value into an input-change action. The action takes the checkbox
 * source's name and the value as the text "true" or "false", and the wrapped callback receives it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanEventForwarder implements Function1 {
    public final Function1 callback;
    public final FormItemMapper.UiState source;

    public BooleanEventForwarder(Function1 callback, FormItemMapper.UiState source) {
        this.callback = callback;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean checked = ((Boolean) obj).booleanValue();
        // The source must be a CheckboxInputUiState or this cast throws; the third argument is
        // always true here.
        ActivationAction.ChangeInput changeInput = new ActivationAction.ChangeInput(((FormItemMapper.UiState.CheckboxInputUiState) this.source).getName(), String.valueOf(checked), true);
        this.callback.invoke(changeInput);
        return Unit.INSTANCE;
    }
}
