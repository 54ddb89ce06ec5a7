/*
 * Restart lambda for one ButtonComposable.Button call. It captures every argument of that call
 * together with its changed flags. When the composer invokes it again, it replays Button with the
 * same arguments on the composer it is given, so the button can be recomposed on its own.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableCallWrapper implements Function2 {
    /**
     * The fields hold the captured arguments in the order Button takes them, with $processCount
     * holding the changed bits of the original call.
     */
    public final androidx.compose.ui.Modifier $modifier;
    public final boolean $enabled;
    public final int $customHeight;
    public final ButtonStyle2 $buttonStyle;
    public final TextStyle $textStyle;
    public final ButtonSize $customBackground;
    public final ButtonIconPosition $icon;
    public final Function0 $onClick;
    public final boolean $checked;
    public final long $backgroundColor;
    public final long $contentColor;
    public final boolean $backgroundStyle;
    public final int $processCount;

    public ComposableCallWrapper(androidx.compose.ui.Modifier modifier, boolean enabled, int customHeight, ButtonStyle2 buttonStyle, TextStyle textStyle, ButtonSize customBackground, ButtonIconPosition icon, Function0 onClick, boolean checked, long backgroundColor, long contentColor, boolean backgroundStyle, int processCount) {
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$customHeight = customHeight;
        this.$buttonStyle = buttonStyle;
        this.$textStyle = textStyle;
        this.$customBackground = customBackground;
        this.$icon = icon;
        this.$onClick = onClick;
        this.$checked = checked;
        this.$backgroundColor = backgroundColor;
        this.$contentColor = contentColor;
        this.$backgroundStyle = backgroundStyle;
        this.$processCount = processCount;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        ViewStateHost $composer = (ViewStateHost) o;
        ((Integer) o1).getClass();
        // The second argument is only cast and null-checked, never used; the flags come from the
        // captured value with bit 0 set (for example 6 becomes 7), passed through
        // RuleType.updateChangedFlags before Button receives them.
        int $changed = RuleType.updateChangedFlags(this.$processCount | 1);
        ButtonComposable.Button(this.$modifier, this.$enabled, this.$customHeight, this.$buttonStyle, this.$textStyle, this.$customBackground, this.$icon, this.$onClick, this.$checked, this.$backgroundColor, this.$contentColor, this.$backgroundStyle, $composer, $changed);
        return Unit.INSTANCE;
    }
}
