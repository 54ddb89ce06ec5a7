/*
 * Composable callback that draws the agreement checkbox with the stored weight modifier, checked
 * state and change handler, using the composer it receives.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.pelvevan.app.screens.auth.multiselect.register.personalInfo.PersonalInfoScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PersonalInfoRenderer implements Function2 {
    public final boolean $isChecked;
    public final Function1 $onCheckedChange;
    public final LayoutWeightElement $textModifier;

    public PersonalInfoRenderer(LayoutWeightElement textModifier, boolean isChecked, Function1 onCheckedChange, int n) {
        this.$textModifier = textModifier;
        this.$isChecked = isChecked;
        this.$onCheckedChange = onCheckedChange;
    }

    @Override
    public final Object invoke(Object viewStateHost, Object changed) {
        ((Number) changed).intValue();
        // The composer must be a ViewStateHost. The flags come from RecomposeFlags.update(1), not
        // from the incoming changed value, which only has to be a Number.
        PersonalInfoScreensKt.AgreementCheckbox(this.$textModifier, this.$isChecked, this.$onCheckedChange, (ViewStateHost) viewStateHost, RecomposeFlags.update(1));
        return Unit.INSTANCE;
    }
}
