/*
 * Composable lambda that draws a full-width, padded button showing the stored label and calling
 * the stored callback on click. Compose calls invoke with a composer and an integer of change
 * flags, and the body either emits the button or skips the whole group.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButton implements Function2 {
    public final String label;
    public final Function0 onClick;

    public ActionButton(String label, Function0 onClick) {
        this.label = label;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ViewStateHost composer = (ViewStateHost) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // The lowest bit and whether the two low bits differ from 2 are passed to shouldExecute.
        // When it returns false, nothing is emitted and the group is skipped.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            androidx.compose.ui.Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            LocalsAccessor localsAccessor = LocalsAccessor.INSTANCE;
            LocalsAccessor.getLocalLayoutDirection(composer).getClass();
            LocalsAccessor.getLocalLayoutDirection(composer).getClass();
            androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.f.g(fullWidth, 24.0f, 12.0f);
            String str = this.label;
            // A null label is shown as an empty string instead of being passed on as null.
            if (str == null) {
                str = "";
            }
            ButtonComponents3.ButtonContent(padded, false, str, 0, null, null, null, null, null, null, this.onClick, false, 0L, 0L, false, null, composer, 0, 0, 64506);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
