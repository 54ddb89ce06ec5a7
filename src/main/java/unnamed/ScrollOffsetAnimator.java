/*
 * Four-argument zoom handler. It multiplies the current scale by the incoming factor and keeps the
 * result within 1 to 2. It adjusts the stored offset so the point at p0 stays put, launches an
 * offset animation in the captured scope, and finally stores the new scale.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ScrollOffsetAnimator implements Function4 {
    public final LazyListController animationSpec;
    public final float maxOffset;
    public final MutableValueState offset;
    public final MutableValueState scale;
    public final ContextHolder scope;

    public ScrollOffsetAnimator(ContextHolder contextHolder, MutableValueState scaleState, MutableValueState offsetState, float f, LazyListController controller) {
        this.scope = contextHolder;
        this.scale = scaleState;
        this.offset = offsetState;
        this.maxOffset = f;
        this.animationSpec = controller;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        PackedSize p0 = (PackedSize) obj;
        PackedSize p1 = (PackedSize) obj2;
        float f2 = (Float) obj3;
        ((Float) obj4).getClass();
        ContextHolder contextHolder = this.scope;
        MutableValueState scaleState = this.scale;
        MutableValueState offsetState = this.offset;
        float f22 = this.maxOffset;
        LazyListController controller = this.animationSpec;
        // Example: a scale of 1.5 and a factor of 2 give 3, which is clamped to 2, so the ratio
        // f23 is 2 / 1.5 ≈ 1.33.
        float f = kotlin.ranges.RangesKt.coerceIn(((Number) scaleState.getValue()).floatValue() * f2, 1.0f, 2.0f);
        float f23 = f / ((Number) scaleState.getValue()).floatValue();
        if (f > 1.0f) {
            // Scales the offset's distance from p0's high float by the ratio, then adds back p0's
            // and p1's high floats.
            float f3 = ((((Number) offsetState.getValue()).floatValue() - Float.intBitsToFloat((int) (p0.packed >> 32))) * f23) + Float.intBitsToFloat((int) (p0.packed >> 32)) + Float.intBitsToFloat((int) (p1.packed >> 32));
            float f4 = f22 * f;
            // The allowed offset range is maxOffset × (scale − 1): with maxOffset 100 and scale 2,
            // f4 is 200, so the offset is clamped to [-100, 0]. When the product does not exceed
            // maxOffset, the range is zero.
            if (f4 <= f22) {
                f22 = 0.0f;
            } else {
                f22 = f4 - f22;
            }
            offsetState.setValue(kotlin.ranges.RangesKt.coerceIn(f3, -f22, 0.0f));
        } else {
            // At scale 1 the offset is reset to 0.
            offsetState.setValue(0.0f);
        }
        CoroutineLaunch.launch(contextHolder, null, null, new PdfPageAsViewKt.PdfProvider.OffsetAnimation(p0, f23, p1, controller, null), 3);
        // The new scale is stored only after the launch, while the animation block receives the
        // ratio taken against the old scale.
        scaleState.setValue(f);
        return Unit.INSTANCE;
    }
}
