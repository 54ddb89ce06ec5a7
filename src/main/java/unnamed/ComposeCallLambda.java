/*
 * Adapts a two-argument Kotlin function to a call of ButtonRowKt.HalfWidthLabels, passing the
 * stored number and text together with the host received as the first argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeCallLambda implements Function2 {
    public final int number;
    public final String text;

    /**
     * The changed argument is not stored, so it has no effect on later calls.
     */
    public ComposeCallLambda(int i, String str, int changed) {
        this.number = i;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        ButtonRowKt.HalfWidthLabels(this.number, this.text, (ViewStateHost) obj, MortonCode.spreadBits(1));
        return Unit.INSTANCE;
    }
}
