/*
 * Draws a progress bar as two lines along the top edge. The first is a full-width line in the
 * outer shadow color. The second, in the shadow color, has a length scaled by a percentage read
 * from $progress.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShadowDrawScope implements Function1 {
    public final long $outerShadowColor;
    public final ValueHolder11 $progress;
    public final long $shadowColor;
    public final int $width;

    public ShadowDrawScope(int width, long outerShadowColor, ValueHolder11 progress, long shadowColor) {
        this.$width = width;
        this.$outerShadowColor = outerShadowColor;
        this.$progress = progress;
        this.$shadowColor = shadowColor;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawingScope drawingScope = (DrawingScope) obj;
        // The size packs width in the high 32 bits and height in the low 32 bits. The background
        // stroke is the height plus $width.
        float intBitsToFloat = Float.intBitsToFloat((int) (drawingScope.getSize() & 4294967295L)) + ((float) this.$width);
        // Offsets pack x high and y low, so this line runs from (0,0) to (full width,0).
        DrawingScope.drawLine(drawingScope, this.$outerShadowColor, (Float.floatToRawIntBits(0.0f) & 4294967295L) | (((long) Float.floatToRawIntBits(0.0f)) << 32), (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawingScope.getSize() >> 32)))) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L), intBitsToFloat, 480);
        // Progress is a percentage; for example, 40 on a 200-pixel width gives an 80-pixel line.
        float floatValue = ((Number) this.$progress.getValue()).floatValue() / 100.0f;
        float intBitsToFloat2 = Float.intBitsToFloat((int) (drawingScope.getSize() >> 32)) * floatValue;
        // A zero length, from 0 progress or zero width, skips the second line. Its stroke equals
        // the plain height, so it is narrower than the background by $width.
        if (intBitsToFloat2 != 0.0f) {
            DrawingScope.drawLine(drawingScope, this.$shadowColor, (Float.floatToRawIntBits(0.0f) & 4294967295L) | (((long) Float.floatToRawIntBits(0.0f)) << 32), (Float.floatToRawIntBits(0.0f) & 4294967295L) | (((long) Float.floatToRawIntBits(intBitsToFloat2)) << 32), Float.intBitsToFloat((int) (drawingScope.getSize() & 4294967295L)), 480);
        }
        return Unit.INSTANCE;
    }
}
