/*
 * Composable body that shows model.label through TextRenderer.renderLabeledButton, using the
 * theme's textColor and bodyStyle from LocalsAccessor. It skips its group when shouldExecute
 * returns false.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class PaddedTextComposable implements Function3 {

    public final LabelModel model;
    public PaddedTextComposable(LabelModel model) {
        this.model = model;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        BackgroundScope scope = (BackgroundScope)o;
        ViewStateHost composer = (ViewStateHost)o2;
        int changed = (Integer)o3;
        scope.getClass();
        // Mask 17 keeps bits 0 and 4, and the second argument is false only when bit 4 is set and
        // bit 0 is clear; for example, changed 16 passes 0 and false.
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            LocalsAccessor accessor = LocalsAccessor.INSTANCE;
            // Both dimensions reads are only null-checked; the modifier below uses fixed numbers
            // instead.
            LocalsAccessor.dimensions(composer).getClass();
            LocalsAccessor.dimensions(composer).getClass();
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.f.j(
                    androidx.compose.ui.Modifier.Companion, 32.0F, 12.0F, 0.0F, 0.0F, 12
            );
            long textColor = LocalsAccessor.colors(composer).textColor;
            p2a style = LocalsAccessor.typography(composer).bodyStyle;
            // Only the label, modifier, textColor, style and composer carry values; every other
            // argument is zero, false or null, with 65528 as the trailing int.
            TextRenderer.renderLabeledButton(
                    model.label,
                    modifier,
                    textColor,
                    0L,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    composer,
                    0,
                    0,
                    65528
            );
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
