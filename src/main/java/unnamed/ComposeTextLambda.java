/*
 * Compose callback that renders a caption with the stored text and modifier, passing on the stored
 * changed flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeTextLambda implements Function2 {
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    /**
     * The arguments are ordered flags, modifier, text, unlike the field order.
     */
    public ComposeTextLambda(int i, androidx.compose.ui.Modifier dVar, String str) {
        this.text = str;
        this.modifier = dVar;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        ((Integer) obj2).getClass();
        // Sets the lowest bit of the stored flags before spreadBits; the int argument passed to
        // invoke is only null-checked.
        int spreadBits = MortonCode.spreadBits(this.changed | 1);
        ComposeUiHelpers.CaptionText(this.text, this.modifier, viewStateHost, spreadBits);
        return Unit.INSTANCE;
    }
}
