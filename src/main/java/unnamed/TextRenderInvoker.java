/*
 * A stored call that re-runs TextRenderer.render with the captured text and changed bits.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextRenderInvoker implements Function2 {
    public final String text;
    public final int changedBits;

    public TextRenderInvoker(String text, int changedBits) {
        this.text = text;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        ViewStateHost composer2 = (ViewStateHost) o1;
        ((Integer) o2).intValue();
        String $text = this.text;
        int $changed = this.changedBits;
        // The int argument is ignored. Bit 0 of the captured bits is set before spreadBits, so a
        // changedBits of 4 is passed as spreadBits(5).
        int realChanged = MortonCode.spreadBits($changed | 1);
        TextRenderer.render($text, composer2, realChanged);
        return Unit.INSTANCE;
    }
}
