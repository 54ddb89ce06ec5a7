/*
 * Function object that replays one TextBlock call with the modifier, title, text style, color,
 * semantics block and flags captured at construction, so the composition host can run that text
 * block again later with whatever host it passes in.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableRecomposeLambda implements Function2 {
    public final int $$default;
    public final int $$dirty;
    public final long $color;
    public final androidx.compose.ui.Modifier $modifier;
    public final SemanticsBlock $style;
    public final TextStyle $text;
    public final String $title;

    public ComposableRecomposeLambda(androidx.compose.ui.Modifier dVar, String str, TextStyle textStyle, long j, SemanticsBlock semanticsBlock, int i, int i2) {
        this.$modifier = dVar;
        this.$title = str;
        this.$text = textStyle;
        this.$color = j;
        this.$style = semanticsBlock;
        this.$$dirty = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        ((Number) obj2).intValue();
        // The stored dirty flags are ORed with 1 before ChangedFlags.update, so dirty 6 becomes 7.
        // The incoming int argument is read but not used.
        TextComposables.TextBlock(this.$modifier, this.$title, this.$text, this.$color, this.$style, viewStateHost, ChangedFlags.update(this.$$dirty | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
