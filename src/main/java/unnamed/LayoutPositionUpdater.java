/*
 * Callback run with a widget's layout coordinates that turns its measured size and the surrounding
 * constraints into packed boxes held in shared states. It records the width and converts the
 * maximum height and width to pixels. It then derives the content, visible and viewport boxes from
 * those pixels minus the widget size and fontScale, and zeroes the scroll offset. Only when the
 * configuration orientation differs from the last one stored does it save the new orientation and
 * move position to the nearest corner, computed from the values just written.
 */
package unnamed;

import android.content.res.Configuration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutPositionUpdater implements Function1 {

    public final ConstraintsScope sizeProvider;

    public final MutableState2 offsetX;

    public final MutableState2 offsetY;

    public final Density2 density;

    public final float fontScale;

    public final Configuration configuration;

    public final MutableState2 lastOrientation;

    public final TimerState2 scrollState;

    public final MutableState2 contentOffset;

    public final MutableState2 visibleSize;

    public final MutableState2 scrollOffset;

    public final MutableState2 viewport;

    public final MutableState2 position;

    public LayoutPositionUpdater(Density2 density2, float fontScale, Configuration configuration, TimerState2 scrollState, ConstraintsScope sizeProvider, MutableState2 offsetX, MutableState2 offsetY, MutableState2 contentOffset, MutableState2 visibleSize, MutableState2 scrollOffset, MutableState2 viewport, MutableState2 lastOrientation, MutableState2 position) {
        this.density = density2;
        this.fontScale = fontScale;
        this.configuration = configuration;
        this.scrollState = scrollState;
        this.sizeProvider = sizeProvider;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.contentOffset = contentOffset;
        this.visibleSize = visibleSize;
        this.scrollOffset = scrollOffset;
        this.viewport = viewport;
        this.lastOrientation = lastOrientation;
        this.position = position;
    }

    @Override
    public Object invoke(Object param1) {
        LayoutCoordinates coords = (LayoutCoordinates) param1;
        // Throws NullPointerException when no coordinates are passed.
        coords.getClass();

        // The high word of the packed size is read here; the low word is read below through a
        // 0xffffffff mask.
        int widgetWidth = (int) (coords.getSize() >> 32);

        // scrollState holds the width read here and is reused below as the horizontal term.
        this.scrollState.setIntValue(widgetWidth);

        ConstraintsScope constraintsScope = this.sizeProvider;

        // offsetX is filled from the maximum height and offsetY from the maximum width.
        Float xDpi = this.density.toPx(constraintsScope.getMaxHeight());
        this.offsetX.setValue(xDpi);

        Float yDpi = this.density.toPx(constraintsScope.getMaxWidth());
        this.offsetY.setValue(yDpi);

        // Only the low 32 bits are kept, so contentBox has y in the low word and 0 in the high
        // word.
        long contentOffset = RoundingUtils.roundToInt((((Number) this.offsetX.getValue()).floatValue() - ((int) (coords.getSize() & 0xffffffffL))) - this.fontScale);
        PackedOffset contentBox = new PackedOffset(contentOffset & 0xFFFFFFFFL);
        this.contentOffset.setValue(contentBox);

        // visibleH, like viewportH below, is offsetY minus the stored width minus fontScale;
        // visibleW repeats the content offset arithmetic without the mask.
        int visibleH = RoundingUtils.roundToInt((((Number) this.offsetY.getValue()).floatValue() - this.scrollState.getIntValue()) - this.fontScale);
        int visibleW = RoundingUtils.roundToInt((((Number) this.offsetX.getValue()).floatValue() - ((int) (coords.getSize() & 0xffffffffL))) - this.fontScale);
        // Packs width high and height low; the mask stops a negative height from filling the high
        // word with ones.
        long visibleSize = (((long) visibleH) << 32) | (((long) visibleW) & 0xffffffffL);
        // For visibleH 784 and visibleW 756 the packed value is 784 * 2^32 + 756.
        PackedOffset visibleBox = new PackedOffset(visibleSize);
        this.visibleSize.setValue(visibleBox);

        // The scroll offset is reset to zero on every call.
        PackedOffset zeroScrollOffset = new PackedOffset(0L);
        this.scrollOffset.setValue(zeroScrollOffset);

        int viewportH = RoundingUtils.roundToInt((((Number) this.offsetY.getValue()).floatValue() - this.scrollState.getIntValue()) - this.fontScale);
        // Viewport carries only the width in the high word; the low word is 0.
        long viewportPacked = ((long) viewportH) << 32;
        PackedOffset viewport = new PackedOffset(viewportPacked);
        this.viewport.setValue(viewport);

        int currentOrientation = ((Number) this.lastOrientation.getValue()).intValue();
        int newOrientation = this.configuration.orientation;

        // The stored orientation is updated first, so later calls with the same orientation skip
        // the corner snap.
        if (currentOrientation != newOrientation) {
            this.lastOrientation.setValue(newOrientation);

            // All arguments are read back from the states written above in this same call, so they
            // reflect the current layout.
            PackedOffset current = (PackedOffset) this.position.getValue();
            float offsetXVal = ((Number) this.offsetX.getValue()).floatValue();
            float offsetYVal = ((Number) this.offsetY.getValue()).floatValue();
            PackedOffset visibleBoxArg = (PackedOffset) this.visibleSize.getValue();
            PackedOffset contentOffsetBox = (PackedOffset) this.contentOffset.getValue();
            PackedOffset viewportBox = (PackedOffset) this.viewport.getValue();
            PackedOffset scrollOffsetBox = (PackedOffset) this.scrollOffset.getValue();

            // The nearest corner becomes the new position.
            this.position.setValue(ContentBoxKt.nearestCorner(
                    current,
                    offsetXVal,
                    offsetYVal,
                    visibleBoxArg,
                    contentOffsetBox,
                    viewportBox,
                    scrollOffsetBox
            ));
        }

        return Unit.INSTANCE;
    }
}
