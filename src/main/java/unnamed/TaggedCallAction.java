/*
 * Composable lambda that renders a barcode for the stored tag through
 * CustomerCardKt.renderBarcode, passing the host and spreadBits(1) as the change mask.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TaggedCallAction implements Function2 {
    public final String tag;

    public TaggedCallAction(String str, int i) {
        this.tag = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        ((Number) obj2).intValue();
        int spreadBits = MortonCode.spreadBits(1);
        CustomerCardKt.renderBarcode(this.tag, viewStateHost, spreadBits);
        return Unit.INSTANCE;
    }
}
