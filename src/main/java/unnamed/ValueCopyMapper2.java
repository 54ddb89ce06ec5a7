/*
 * Maps a density to a new cd5 holding the value currently in the offset state; the density is only
 * checked for null, by the getClass call.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ValueCopyMapper2 implements Function1 {
    public final ValueHolder11 $slideOffsetPx;

    public ValueCopyMapper2(raa.d offsetState) {
        this.$slideOffsetPx = offsetState;
    }

    @Override
    public final Object invoke(Object obj) {
        Density2 density2 = (Density2) obj;
        density2.getClass();
        long value = ((cd5) this.$slideOffsetPx.getValue()).a;
        return new cd5(value);
    }
}
