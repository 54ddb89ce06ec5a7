/*
 * Function2 that repeats a RegistrationScreens.MethodItem call using the stored modifier, method,
 * visibility, click handler and changed flags. It draws through the ViewStateHost passed in.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MethodItemInvoker implements Function2 {
    public final int $$changed;
    public final androidx.compose.ui.Modifier $modifier;
    public final RegistrationMethod $method;
    public final Function1 $onClick;
    public final boolean $visible;

    public MethodItemInvoker(androidx.compose.ui.Modifier modifier, RegistrationMethod registrationMethod, boolean visible, Function1 onClick, int changed) {
        this.$modifier = modifier;
        this.$method = registrationMethod;
        this.$visible = visible;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set in the stored flags before spreadBits; for example, stored 4 becomes 5. The
        // changed value passed to invoke is read and ignored.
        int changed = MortonCode.spreadBits(this.$$changed | 1);
        RegistrationScreens.MethodItem(this.$modifier, this.$method, this.$visible, this.$onClick, viewStateHost, changed);
        return Unit.INSTANCE;
    }
}
