/*
 * Function2 that calls ProgressIndicator.render with the captured modifier, the two colors and the
 * ButtonSize, taking the ViewStateHost from its first argument; the second argument is only cast
 * and null-checked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeRenderer implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final long color;
    public final long contentColor;
    public final ButtonSize style;
    public final int changed;
    public final int changedSecond;

    public ComposeRenderer(androidx.compose.ui.Modifier dVar, long j, long j2, ButtonSize buttonSize, int i, int i2) {
        this.modifier = dVar;
        this.color = j;
        this.contentColor = j2;
        this.style = buttonSize;
        this.changed = i;
        this.changedSecond = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        ((Integer) obj2).getClass();
        // Only the first flag word is ORed with 1 and passed through MortonCode.spreadBits;
        // changedSecond goes to render unchanged.
        int changed = MortonCode.spreadBits(this.changed | 1);
        ProgressIndicator.render(modifier, color, contentColor, style, viewStateHost, changed, changedSecond);
        return Unit.INSTANCE;
    }
}
