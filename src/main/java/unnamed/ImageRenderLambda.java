package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that draws an icon with the captured flags and modifier.
 */
public final class ImageRenderLambda implements Function2 {
    public final int flags;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * The middle argument is never stored.
     */
    public ImageRenderLambda(int flags, int unused, androidx.compose.ui.Modifier modifier) {
        this.flags = flags;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer viewStateHost = (Composer) p1;
        ((Integer) p2).getClass();
        // Always passes spreadBits of 1, not the incoming value.
        int spreadBits = MortonCode.spreadBits(1);
        IconComposablesKt.drawIcon(this.flags, this.modifier, viewStateHost, spreadBits);
        return Unit.INSTANCE;
    }
}
