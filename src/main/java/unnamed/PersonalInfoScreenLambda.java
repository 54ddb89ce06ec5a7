/*
 * Compose callback that renders a phone number field from the stored label, state, action callback
 * and changed flags.
 */
package unnamed;

import com.pelvevan.app.screens.auth.multiselect.register.personalInfo.PersonalInfoScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PersonalInfoScreenLambda implements Function2 {
    public final String label;
    public final ActionScope state;
    public final Function1 onAction;
    public final int changedFlags;

    /**
     * The constructor takes flags, state, label, callback in that order, which differs from the
     * field order and from the PhoneNumberField argument order.
     */
    public PersonalInfoScreenLambda(int i, ActionScope actionScope, String str, Function1 function1) {
        this.label = str;
        this.state = actionScope;
        this.onAction = function1;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        ((Integer) obj2).intValue();
        // The stored flags get their lowest bit set before spreadBits, and the incoming int is
        // unboxed and then ignored.
        int spreadBits = MortonCode.spreadBits(this.changedFlags | 1);
        PersonalInfoScreensKt.PhoneNumberField(spreadBits, viewStateHost, this.state, this.label, this.onAction);
        return Unit.INSTANCE;
    }
}
