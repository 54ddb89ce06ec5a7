/*
 * Function2 that stores every argument of a PopoverWithContent call and makes that call when
 * invoked with a ViewStateHost. The texts, icon, progress, style, slots, four colours, three
 * callbacks and the enabled flag pass through unchanged. The two stored change masks pass through
 * MortonCode.spreadBits before the call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelledInputContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final String label;
    public final String value;
    public final int iconRes;
    public final float progress;
    public final String confirmText;
    public final String cancelText;
    public final InputStyle style;
    public final boolean expanded;
    public final PopoverSlot header;
    public final PopoverSlot footer;
    /**
     * Colours are held as longs and passed on unchanged.
     */
    public final long backgroundColor;
    public final long contentColor;
    public final long accentColor;
    public final long borderColor;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final Function0 onFocus;
    public final boolean enabled;
    /**
     * First change mask; bit 0 is forced on when the function is invoked.
     */
    public final int changed;
    /**
     * Second change mask; it goes to spreadBits as stored, with no bit forced.
     */
    public final int changed1;

    public LabelledInputContent(String title, String subtitle, String label, String value, int iconRes,
            float progress, String confirmText, String cancelText, InputStyle style, boolean expanded,
            PopoverSlot header, PopoverSlot footer, long backgroundColor, long contentColor, long accentColor,
            long borderColor, Function0 onClick, Function0 onDismiss, Function0 onFocus, boolean enabled,
            int changed, int changed1) {
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.value = value;
        this.iconRes = iconRes;
        this.progress = progress;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.style = style;
        this.expanded = expanded;
        this.header = header;
        this.footer = footer;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.accentColor = accentColor;
        this.borderColor = borderColor;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.onFocus = onFocus;
        this.enabled = enabled;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object receiver, Object changedArg) {
        // The receiver must be a ViewStateHost and the second argument a Number, or the casts
        // throw.
        ViewStateHost state = (ViewStateHost) receiver;
        ((Number) changedArg).intValue();
        // Only the first mask gets bit 0 set: with changed = 6, spreadBits receives 7, while
        // changed1 = 6 reaches it as 6.
        int changedBits = MortonCode.spreadBits(this.changed | 1);
        int changedBits1 = MortonCode.spreadBits(this.changed1);

        // The argument order must match PopoverWithContent's parameters, ending with the state
        // host and the two spread masks. Neighbouring values often share a type (four Strings,
        // four longs, three Function0), so a swap still compiles.
        PopoverComponentsKt.PopoverWithContent(this.title, this.subtitle, this.label, this.value, this.iconRes,
                this.progress, this.confirmText, this.cancelText, this.style, this.expanded, this.header,
                this.footer, this.backgroundColor, this.contentColor, this.accentColor, this.borderColor,
                this.onClick, this.onDismiss, this.onFocus, this.enabled, state, changedBits, changedBits1);

        return Unit.INSTANCE;
    }
}
