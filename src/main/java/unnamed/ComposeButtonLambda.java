/*
 * Restart lambda for the action button composable. It captures every argument of one ActionButton
 * call and replays that call each time it is invoked, with the supplied host and recomputed flag
 * words. The constructor only stores values. invoke casts the first argument to ViewStateHost,
 * only null-checks the second, and forwards the captured values in constructor order, apart from
 * two int words that are transformed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeButtonLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String label;
    public final Object interactionSource;
    public final ButtonSize shape;
    public final long contentColor;
    public final long borderColor;
    public final Object colors;
    public final boolean enabled;
    public final boolean checked;
    public final long disabledContainerColor;
    public final long disabledBorderColor;
    public final long containerColor;
    public final long disabledContentColor;
    public final Function0 onClick;
    public final float elevation;
    public final float tonalElevation;
    /**
     * flags and content go to ActionButton unchanged, while changed and changed2 pass through
     * MortonCode.spreadBits first.
     */
    public final int flags;
    public final int changed;
    public final int changed2;
    public final int content;

    /**
     * Parameter order matches the ActionButton argument order used in invoke, so adding or moving
     * a parameter means changing both places together.
     */
    public ComposeButtonLambda(androidx.compose.ui.Modifier modifier, boolean enabled, boolean checked, String label, Object colors, Object interactionSource, Function0 onClick, ButtonSize shape, long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor, long borderColor, long disabledBorderColor, float elevation, float tonalElevation, int flags, int changed, int changed2, int content) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.checked = checked;
        this.label = label;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.onClick = onClick;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.disabledContainerColor = disabledContainerColor;
        this.disabledContentColor = disabledContentColor;
        this.borderColor = borderColor;
        this.disabledBorderColor = disabledBorderColor;
        this.elevation = elevation;
        this.tonalElevation = tonalElevation;
        this.flags = flags;
        this.changed = changed;
        this.changed2 = changed2;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ViewStateHost viewStateHost = (ViewStateHost) p1;
        ((Integer) p2).getClass();
        int changedFlags = this.changed;
        // Only the first changed word gets its low bit set before spreading: changed = 4 gives
        // spreadBits(5), while changed2 = 4 is spread as 4.
        int spreadBits = MortonCode.spreadBits(changedFlags | 1);
        int changedFlags2 = this.changed2;
        // The host goes between flags and the two spread words, matching the composable's trailing
        // host and flag parameters.
        ActionButtonKt.ActionButton(this.modifier, this.enabled, this.checked, this.label, this.colors, this.interactionSource, this.onClick, this.shape, this.containerColor, this.contentColor, this.disabledContainerColor, this.disabledContentColor, this.borderColor, this.disabledBorderColor, this.elevation, this.tonalElevation, this.flags, viewStateHost, spreadBits, MortonCode.spreadBits(changedFlags2), this.content);
        return Unit.INSTANCE;
    }
}
