/*
 * Kotlin two-argument function object that renders DotsComposables.DotsComponent with the captured
 * enabled flag and start and end values when invoked with a ViewStateHost. Its flags argument is
 * always MortonCode.spreadBits(385), and the trailing constructor int is not kept.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DurationLambda implements Function2 {

    public final boolean enabled;
    public final long startValue;
    public final long endValue;

    public DurationLambda(boolean z, long j, long j2, int i) {
        this.enabled = z;
        this.startValue = j;
        this.endValue = j2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        ((Integer) obj2).getClass();
        int changed = MortonCode.spreadBits(385);
        DotsComposables.DotsComponent(this.enabled, this.startValue, this.endValue, viewStateHost, changed);
        return Unit.INSTANCE;
    }
}
