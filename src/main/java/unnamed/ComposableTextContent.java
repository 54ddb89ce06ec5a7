/*
 * Holds the arguments for one labeled text call so that a composable host can run it later.
 * Invoking it passes every stored value to LabeledTextKt.LabeledText, together with the host and a
 * derived flags value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableTextContent implements Function2 {
    public final String text;
    public final String contentDescription;
    public final int maxLines;
    public final TextStyle textStyle;
    public final androidx.compose.ui.Modifier modifier;
    public final float weight;
    public final int flags;
    public final int changed;

    public ComposableTextContent(String str, String str2, int i, TextStyle textStyle, androidx.compose.ui.Modifier dVar, float f, int i2, int i3) {
        this.text = str;
        this.contentDescription = str2;
        this.maxLines = i;
        this.textStyle = textStyle;
        this.modifier = dVar;
        this.weight = f;
        this.flags = i2;
        this.changed = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        ((Number) obj2).intValue();
        // Sets the lowest bit of the stored flags before spreading them. For example, flags 4
        // becomes 5, and the result of MortonCode.spreadBits(5) is what LabeledText receives.
        int spreadBits = MortonCode.spreadBits(this.flags | 1);
        LabeledTextKt.LabeledText(this.text, this.contentDescription, this.maxLines, this.textStyle, this.modifier, this.weight, viewStateHost, spreadBits, this.changed);
        return Unit.INSTANCE;
    }
}
