/*
 * Kotlin two-argument function object that, when invoked with a ViewStateHost, renders
 * RegistrationScreens.LoginPrompt with the captured modifier and click handler. The captured
 * changed int, whose constructor argument comes first, is ORed with 1 and passed through
 * MortonCode.spreadBits. The Integer argument is only required to be non-null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeClickLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 onClick;
    public final int changed;

    public ComposeClickLambda(int i, androidx.compose.ui.Modifier dVar, Function0 function0) {
        this.modifier = dVar;
        this.onClick = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        ((Integer) obj2).intValue();
        RegistrationScreens.LoginPrompt(MortonCode.spreadBits(this.changed | 1), viewStateHost, this.modifier, this.onClick);
        return Unit.INSTANCE;
    }
}
