/*
 * Composable lambda that renders the personal-info submit button with the captured enabled state
 * and change callback, passing on the composer it receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.pelvevan.app.screens.auth.multiselect.register.personalInfo.PersonalInfoScreensKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PersonalInfoContentInvoker implements Function2 {

    public final boolean enabled;
    public final Function1 onChange;
    public final int flags;

    public PersonalInfoContentInvoker(int flags, Function1 onChange, boolean enabled) {
        this.enabled = enabled;
        this.onChange = onChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The low bit is forced on before spreading into the changed mask, so flags of 2 become 3.
        int flags = this.flags | 1;
        PersonalInfoScreensKtKt.SubmitButton(enabled, onChange, composer, MortonCode.spreadBits(flags));
        return Unit.INSTANCE;
    }
}
