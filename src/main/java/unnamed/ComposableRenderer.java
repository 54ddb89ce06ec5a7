/*
 * Composable lambda that draws a message banner with the captured text, style and content on the
 * empty default Modifier.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableRenderer implements Function2 {
    public final String text;
    public final VerticalAlignment.ButtonStyle style;
    public final ComposableContent painter;

    public ComposableRenderer(String text2, VerticalAlignment.ButtonStyle buttonStyle, ComposableContent composableContent, int i) {
        this.text = text2;
        this.style = buttonStyle;
        this.painter = composableContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost c = (ViewStateHost) obj;
        ((Integer) obj2).getClass();
        int changed = ChangedFlags.update(3457);
        ComposeFormUtils.MessageBanner(androidx.compose.ui.Modifier.Companion, this.text, this.style, this.painter, c, changed);
        return Unit.INSTANCE;
    }
}
