/*
 * Replays a BottomMenuComposables.MenuContent call as a two-argument function, using the ten
 * values captured at construction and the ViewStateHost given at invoke time. The captured values
 * are passed in the order the constructor took them, so that order must stay matched to
 * MenuContent's parameters.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModifierInvoker implements Function2 {
    public final int $$changed;
    public final androidx.compose.ui.Modifier $modifier;
    public final boolean $readOnly;
    public final Function0 $readOnlyClick;
    public final long $readOnlyValue;
    public final NavigationTarget $textFieldState;
    public final long $textValue;
    public final Function1 $then;
    public final boolean $validationHasError;
    public final boolean $visible;

    /**
     * Every argument is stored as given, with no checks. The two long values and both callbacks
     * pass through untouched.
     */
    public ModifierInvoker(androidx.compose.ui.Modifier modifier, NavigationTarget textFieldState, boolean visible, boolean readOnly, boolean validationHasError, long textValue, long readOnlyValue, Function1 then, Function0 readOnlyClick, int changed) {
        this.$modifier = modifier;
        this.$textFieldState = textFieldState;
        this.$visible = visible;
        this.$readOnly = readOnly;
        this.$validationHasError = validationHasError;
        this.$textValue = textValue;
        this.$readOnlyValue = readOnlyValue;
        this.$then = then;
        this.$readOnlyClick = readOnlyClick;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        ((Number) obj2).intValue();
        // The stored flags get bit 0 set before spreadBits; for example, stored 6 becomes 7. The
        // changed argument to invoke is read and discarded.
        int changed = MortonCode.spreadBits(this.$$changed | 1);
        BottomMenuComposables.MenuContent(this.$modifier, this.$textFieldState, this.$visible, this.$readOnly, this.$validationHasError, this.$textValue, this.$readOnlyValue, this.$then, this.$readOnlyClick, viewStateHost, changed);
        return Unit.INSTANCE;
    }
}
