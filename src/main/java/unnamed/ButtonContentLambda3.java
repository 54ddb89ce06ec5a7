/*
 * Builds the body of a composable slot: it reads the changed-flags integer passed as the third
 * argument and either emits an ActionButton or skips the group. The onClick function captured at
 * construction is wrapped in a DismissAction that is remembered in the composer's slot, so the
 * same wrapper is reused until onClick changes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ButtonContentLambda3 implements Function3 {
    public final Function1 onClick;

    public ButtonContentLambda3(Function1 onClick) {
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposeScope item = (ComposeScope) obj;
        ViewStateHost composer = (ViewStateHost) obj2;
        int intValue = ((Integer) obj3).intValue();
        // The group is composed unless bit 4 of the flags is set and bit 0 is clear (intValue & 17
        // == 16); in that case skipToGroupEnd runs instead.
        if (composer.shouldCompose(intValue & 1, (intValue & 17) != 16)) {
            LocalsAccessor localsAccessor = LocalsAccessor.INSTANCE;
            LocalsAccessor.current(composer);
            LocalsAccessor.current(composer);
            androidx.compose.ui.Modifier j = androidx.compose.foundation.layout.f.j(androidx.compose.ui.Modifier.Companion, 0.0F, 4.0F, 0.0F, 8.0F, 5);
            Function1 function1 = this.onClick;
            boolean changed = composer.changed(function1);
            Object v = composer.rememberedValue();
            // A new DismissAction is built only when changed(onClick) reports a change or the slot
            // still holds the EMPTY sentinel from a first composition; otherwise the stored
            // wrapper is reused.
            if (changed || v == ViewStateHost.Defaults.EMPTY) {
                v = new DismissAction(function1);
                composer.updateRememberedValue(v);
            }
            CategoryListKt.ActionButton(0, composer, j, (Function0) v);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
