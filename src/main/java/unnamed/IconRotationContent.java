/*
 * Draws an icon that turns to 180 degrees when expanded and back to 0 when not, tinted with the
 * theme's icon tint color.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconRotationContent implements Function2 {
    public final MutableValueState expanded;

    public IconRotationContent(MutableValueState mutableValueState) {
        this.expanded = mutableValueState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        int changedFlags = (Integer) obj2;
        if (viewStateHost.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            // The target angle comes from the expanded state and is reached through a tween of 300
            // with LinearOutSlowIn easing. The rotation is set by the animated value, not by the
            // target.
            float rotation = ((Number) FloatAnimations.animateFloat(((Boolean) this.expanded.getValue()).booleanValue() ? 180.0f : 0.0f,
                    AnimationSpecs.tween(300, 0, MotionEasing.LinearOutSlowIn, 2), "Icon Rotation Value", viewStateHost, 3072, 20).getValue()).floatValue();
            Modifier modifier = ModifierExtensions.rotate(Modifier.Companion, rotation);
            ImagePainter painter = PainterResources.loadImageResource(2131231114, viewStateHost, 0);
            ColorFilterFactory colorFilterFactory = ColorFilterFactory.INSTANCE;
            // The tint is read from the host's LocalIconTintColorKey value and applied as a blend
            // color filter.
            long tint = ((IconTintColor) viewStateHost.consume(BrandThemes.LocalIconTintColorKey)).value;
            BitmapImageKt.ImageWithOverlay(painter, null, modifier, null, null, 0.0f, new BlendColorFilter(tint, 5), viewStateHost, 48, 56);
        } else {
            viewStateHost.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
