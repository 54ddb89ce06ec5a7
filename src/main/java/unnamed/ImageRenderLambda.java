/*
 * Function2 adapter whose invoke casts its first argument to Composer and forwards the stored
 * resource id and modifier to IconComposablesKt.drawIcon.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that draws an icon with the captured icon resource and modifier.
 */
public final class ImageRenderLambda implements Function2 {
    public final int iconRes;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * The second int argument is discarded; only iconRes and modifier are kept.
     */
    public ImageRenderLambda(int iconRes, int unused, androidx.compose.ui.Modifier modifier) {
        this.iconRes = iconRes;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flag word is fixed at spreadBits(1) rather than derived from a captured value, so
        // every call passes the same one.
        int spreadBits = MortonCode.spreadBits(1);
        IconComposablesKt.drawIcon(this.iconRes, this.modifier, composer, spreadBits);
        return Unit.INSTANCE;
    }
}
