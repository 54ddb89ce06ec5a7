/*
 * Holds every argument of one SliderKt.Slider call and replays it when invoked with a host and an
 * Integer. Constructor parameters arrive in a different order from the fields: the two flags come
 * before the three long values. Each invocation draws the slider again with the same stored values
 * and change callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeSlotWrapper implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final long firstValue;
    public final long secondValue;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final long thirdValue;
    public final Function1 onChange;
    public final int changedFlags;

    /**
     * The two booleans go to firstFlag and secondFlag, and the three longs go to firstValue,
     * secondValue and thirdValue in that order.
     */
    public ComposeSlotWrapper(androidx.compose.ui.Modifier dVar, boolean z, boolean z2, long j, long j2, long j3, Function1 function1, int i) {
        this.modifier = dVar;
        this.firstValue = j;
        this.secondValue = j2;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.thirdValue = j3;
        this.onChange = function1;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The lowest bit is forced on before spreadBits is applied, so for a stored value of 4
        // spreadBits receives 5.
        int updatedFlags = MortonCode.spreadBits(this.changedFlags | 1);
        // The host comes from the first argument. The second argument is unboxed but not used.
        SliderKt.Slider(this.modifier, this.firstFlag, this.secondFlag, this.firstValue, this.secondValue, this.thirdValue, this.onChange, (ViewStateHost) obj, updatedFlags);
        return Unit.INSTANCE;
    }
}
