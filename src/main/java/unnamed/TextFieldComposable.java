/*
 * Composable lambda that calls the registration text field again with the captured text, state,
 * change callback and style.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldComposable implements Function2 {
    public final int changed;
    public final ActionScope textStyle;
    public final String text;
    public final Function1 onValueChange;
    public final ComposerState state;

    public TextFieldComposable(String str, ComposerState composerState, Function1 function1, ActionScope actionScope, int i) {
        this.text = str;
        this.state = composerState;
        this.onValueChange = function1;
        this.textStyle = actionScope;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost composer = (ViewStateHost) obj;
        ((Integer) obj2).intValue();
        // The incoming flags are only unboxed. Instead, the captured value with bit 0 set goes
        // through ChangedFlags.update: a captured 6 becomes 7 before the update.
        int flags = ChangedFlags.update(this.changed | 1);
        RegistrationDialogKt.RegisterTextField(this.text, this.state, this.onValueChange, this.textStyle, composer, flags);
        return Unit.INSTANCE;
    }
}
