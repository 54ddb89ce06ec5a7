/*
 * Composable content lambda that captures eight button values and renders them through
 * ButtonComponents2.IconTextContent. Its third argument, an integer of change flags, is passed to
 * the composer, which decides whether to render or skip.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class RenderBlockFunction implements Function3 {
    public final ButtonIconPosition modifier;
    public final int index;
    public final String label;
    public final long color;
    public final boolean enabled;
    public final float elevation;
    public final TextStyle shape;
    public final boolean selected;

    /**
     * The parameter order differs from the field order: the float and TextStyle come before the
     * long, so keep call sites in this order.
     */
    public RenderBlockFunction(ButtonIconPosition buttonIconPosition, int i, String str, float f, TextStyle textStyle, long j, boolean z, boolean z2) {
        this.modifier = buttonIconPosition;
        this.index = i;
        this.label = str;
        this.elevation = f;
        this.shape = textStyle;
        this.color = j;
        this.enabled = z;
        this.selected = z2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        final WeightModifierFactory it = (WeightModifierFactory) obj;
        final ViewStateHost composer = (ViewStateHost) obj2;
        final int intValue = (Integer) obj3;
        // Only null-checks the scope object; it is not otherwise used in rendering.
        it.getClass();
        // The second argument is false only when bits 1 and 16 of the flags are exactly 16 and 0;
        // for example, 16 gives false and 17 gives true.
        if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            // Passes 0 as the final argument instead of forwarding the incoming flags.
            ButtonComponents2.IconTextContent(this.modifier, this.index, this.label, this.elevation, this.shape, this.color, this.enabled, this.selected, composer, 0);
        } else {
            // On the skip path the composer jumps past this group, keeping its structure
            // consistent without rendering.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
