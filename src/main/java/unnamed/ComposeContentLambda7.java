/*
 * Composable content body that draws one line of text from the string resource id captured at
 * construction, using the body typography style and the text color from the local focus manager.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposeContentLambda7 implements Function3 {
    public final int $titleResId;

    public ComposeContentLambda7(int i) {
        this.$titleResId = i;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        WeightModifierFactory weightModifierFactory = (WeightModifierFactory) o;
        ViewStateHost viewStateHost = (ViewStateHost) o1;
        int intValue = (Integer) o2;
        weightModifierFactory.getClass();
        // The body runs only when shouldExecute allows it. It gets bit 0 of the changed mask and
        // whether the bits 0 and 4 differ from the pattern 16. For example, a mask of 16 passes
        // false. When the check fails, the host skips the whole group.
        if (viewStateHost.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            LocalsAccessor locals = LocalsAccessor.INSTANCE;
            TextStyleSpec textStyle = LocalsAccessor.getLocalTypography(viewStateHost).bodyStyle;
            Object[] formatArgs = new Object[0];
            // The format-argument array is empty, so the resource string is used as it is, with no
            // placeholders filled.
            TextComposables.text(ComposeUtilsKt.stringResource(this.$titleResId, formatArgs, viewStateHost, 0), null, LocalsAccessor.getLocalFocusManager(viewStateHost).textColor, 0L, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, textStyle, viewStateHost, 0, 0, 65018);
        } else {
            viewStateHost.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
