/*
 * Packages the inputs of one PersonalInfoScreensKt.LastNameField call as a two-argument function.
 * invoke casts the first argument to ViewStateHost, unboxes and discards the second, and makes the
 * call with the stored state, title and onClick.
 */
package unnamed;

import com.pelvevan.app.screens.auth.multiselect.register.personalInfo.PersonalInfoScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenInvoker implements Function2 {
    public final int changed;
    public final ValidationResult state;
    public final String title;
    public final Function1<String, Unit> onClick;

    /**
     * Arguments are assigned out of declaration order; each still lands in its matching field.
     */
    public ScreenInvoker(int i, ValidationResult validationResult, String str, Function1 function1) {
        this.title = str;
        this.state = validationResult;
        this.onClick = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        ((Integer) obj2).intValue();
        // The changed word has its lowest bit forced on before spreadBits, so 0 becomes 1; it is
        // passed first, ahead of the host, unlike the constructor order.
        PersonalInfoScreensKt.LastNameField(MortonCode.spreadBits(this.changed | 1), viewStateHost, this.state, this.title, this.onClick);
        return Unit.INSTANCE;
    }
}
