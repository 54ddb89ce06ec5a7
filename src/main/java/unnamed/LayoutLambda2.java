/*
 * Composable content lambda that captures every argument of ButtonComponents2.TextAppButton at
 * construction and replays them when the host calls it with a composer and flags. The flags value
 * is unboxed but not used. The two trailing ints come from layerId, with bit 0 forced on, and from
 * error, each passed through MortonCode.spreadBits.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LayoutLambda2 implements Function2 {
    public final androidx.compose.ui.Modifier switchCallback;
    public final float colors;
    public final float renderProps;
    public final ButtonIconPosition shadowModifier;
    public final TextStyle glowColor;
    public final long glowRadius;
    public final boolean visible;
    public final int source;
    public final String tile;
    public final boolean loading;
    public final ButtonInteraction color;
    public final Function0 slotName;
    public final boolean controller;
    public final int layerId;
    public final int error;

    public LayoutLambda2(androidx.compose.ui.Modifier switchCallback, float colors, float renderProps, ButtonIconPosition shadowModifier, TextStyle glowColor, long glowRadius, boolean visible, int source, String tile, boolean loading, ButtonInteraction color, Function0 slotName, boolean controller, int layerId, int error) {
        this.switchCallback = switchCallback;
        this.colors = colors;
        this.renderProps = renderProps;
        this.shadowModifier = shadowModifier;
        this.glowColor = glowColor;
        this.glowRadius = glowRadius;
        this.visible = visible;
        this.source = source;
        this.tile = tile;
        this.loading = loading;
        this.color = color;
        this.slotName = slotName;
        this.controller = controller;
        this.layerId = layerId;
        this.error = error;
    }

    @Override
    public final Object invoke(Object host, Object flags) {
        ViewStateHost viewStateHost = (ViewStateHost) host;
        ((Integer) flags).getClass();
        androidx.compose.ui.Modifier switchCallback = this.switchCallback;
        float colors = this.colors;
        float renderProps = this.renderProps;
        // layerId | 1 sets the lowest bit before spreading; e.g. layerId 4 becomes 5 and layerId 5
        // stays 5. error is spread unchanged.
        ButtonComponents2.TextAppButton(switchCallback, colors, renderProps, this.shadowModifier, this.glowColor, this.glowRadius, this.visible, this.source, this.tile, this.loading, this.color, this.slotName, this.controller, viewStateHost, MortonCode.spreadBits(this.layerId | 1), MortonCode.spreadBits(this.error));
        return Unit.INSTANCE;
    }
}
