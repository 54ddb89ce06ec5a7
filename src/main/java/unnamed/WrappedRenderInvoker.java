/*
 * Stores every argument of a PopoverWithText call, including three integer bit masks, and replays
 * that call with the same values when invoked with a composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WrappedRenderInvoker implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String title;
    public final String subtitle;
    public final String description;
    public final String tag;
    public final ColorPalette colors;
    public final boolean enabled;
    public final IconContent leadingIcon;
    public final IconContent trailingIcon;
    /**
     * The four padding values are carried as longs and passed on as given.
     */
    public final long paddingStart;
    public final long paddingTop;
    public final long paddingEnd;
    public final long paddingBottom;
    public final Function0 onClick;
    public final Function0 onLongClick;
    /**
     * The raw change mask; invoke sets its bit 0 and passes it through spreadBits.
     */
    public final int changedBits;
    /**
     * The raw defaults mask; invoke spreads it without setting any bit.
     */
    public final int defaultBits;
    /**
     * Passed through to PopoverWithText unchanged.
     */
    public final int extraBits;

    public WrappedRenderInvoker(androidx.compose.ui.Modifier modifier, String title, String subtitle, String description, String tag, ColorPalette colors, boolean enabled, IconContent leadingIcon, IconContent trailingIcon, long paddingStart, long paddingTop, long paddingEnd, long paddingBottom, Function0 onClick, Function0 onLongClick, int changedBits, int defaultBits, int extraBits) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.tag = tag;
        this.colors = colors;
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
        this.extraBits = extraBits;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        ViewStateHost composer2 = (ViewStateHost) o1;
        ((Integer) o2).intValue();
        // For example, a changedBits of 0 becomes spreadBits(1), while a defaultBits of 0 stays
        // spreadBits(0), since only the change mask gets bit 0.
        int realChanged = MortonCode.spreadBits(this.changedBits | 1);
        int realDefaults = MortonCode.spreadBits(this.defaultBits);
        // Arguments keep the constructor's order, with the composer inserted after onLongClick and
        // the three masks last.
        PopoverComponentsKt.PopoverWithText(this.modifier, this.title, this.subtitle, this.description, this.tag, this.colors, this.enabled, this.leadingIcon, this.trailingIcon, this.paddingStart, this.paddingTop, this.paddingEnd, this.paddingBottom, this.onClick, this.onLongClick, composer2, realChanged, realDefaults, this.extraBits);
        return Unit.INSTANCE;
    }
}
