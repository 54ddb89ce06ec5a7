/*
 * Composable callback that draws a message banner from the stored modifier, text, button style and
 * colors.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextRenderer implements Function2 {
    public final ComposableLambda2 colors;
    public final androidx.compose.ui.Modifier modifier;
    public final String text;
    public final VerticalAlignment2.ButtonStyle style;

    public TextRenderer(final androidx.compose.ui.Modifier modifier, final String text, final VerticalAlignment2.ButtonStyle style, final ComposableLambda2 colors, final int n) {
        this.modifier = modifier;
        this.text = text;
        this.style = style;
        this.colors = colors;
    }

    @Override
    public final Object invoke(final Object $composer, final Object $changed) {
        ((Number)$changed).intValue();
        // The composer must be a ViewStateHost. The flags are fixed by RecomposeFlags.update(3457)
        // whatever the changed argument is, and changed only needs to be a Number.
        ComposeFormUtils.MessageBanner(this.modifier, this.text, this.style, this.colors, (ViewStateHost)$composer, RecomposeFlags.update(3457));
        return Unit.INSTANCE;
    }
}
