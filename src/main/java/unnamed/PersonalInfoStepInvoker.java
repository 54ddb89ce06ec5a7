/*
 * Wraps a BackButton call as a two-argument composable lambda. It passes the stored callback, the
 * ViewStateHost from the first argument and changed flags from MortonCode.spreadBits(1). The
 * second, Integer argument is only null-checked.
 */
package unnamed;

import com.pelvevan.app.screens.auth.multiselect.register.personalInfo.PersonalInfoScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PersonalInfoStepInvoker implements Function2 {
    public final Function0 onContinue;

    public PersonalInfoStepInvoker(int i, Function0 onContinue) {
        this.onContinue = onContinue;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ViewStateHost composer = (ViewStateHost) p0;
        ((Integer) p1).getClass();
        int changed = MortonCode.spreadBits(1);
        PersonalInfoScreensKt.BackButton(this.onContinue, composer, changed);
        return Unit.INSTANCE;
    }
}
