/*
 * Composable wrapper that shows a remote image for the captured source string with the captured
 * modifier.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContent implements Function2 {
    public final Modifier modifier;
    public final String source;

    public TextContent(int i, Modifier modifier, String str) {
        this.modifier = modifier;
        this.source = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is only null-checked; the flags passed on come from
        // MortonCode.spreadBits(7).
        ComposeFormUtils.RemoteImage(MortonCode.spreadBits(7), viewStateHost, this.modifier, this.source);
        return Unit.INSTANCE;
    }
}
