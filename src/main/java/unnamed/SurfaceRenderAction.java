/*
 * Turns a two-argument call into SurfaceViews.Surface. It passes the stored modifier, three colour
 * values and button size, the host from the first argument, and spreadBits(7). The second argument
 * must not be null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceRenderAction implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    /**
     * The colours are stored as raw longs and passed through untouched, in shadow, primary,
     * secondary order.
     */
    public final long shadowColor;
    public final long primaryColor;
    public final long secondaryColor;
    public final ButtonSize style;

    @Override
    public final Object invoke(Object p1, Object p2) {
        SurfaceRenderAction action = this;
        ViewStateHost host = (ViewStateHost) p1;
        p2.getClass();
        // The argument here is 7 rather than the 1 the other wrappers use, and the result goes
        // unchanged as Surface's last argument.
        int mask = MortonCode.spreadBits(7);
        SurfaceViews.Surface(action.modifier, action.shadowColor, action.primaryColor, action.secondaryColor, action.style, host, mask);
        return Unit.INSTANCE;
    }

    public SurfaceRenderAction(androidx.compose.ui.Modifier modifier, long shadowColor, long primaryColor, long secondaryColor, ButtonSize style, int arity) {
        this.modifier = modifier;
        this.shadowColor = shadowColor;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.style = style;
    }
}
