/*
 * Bits pile up across writes, and nothing in this class clears them, so a reader of changedFlags
 * sees every property changed since it last reset the field. density and fontScale read through
 * densityOwner, which must be assigned before either is read. The lifecycle hooks do nothing.
 */
package unnamed

// Mutable holder for layer properties. Writing a property records which one changed as a bit in
// changedFlags.
class MutableLayoutParams : DensityScope {
    /**
     * Stays null until assigned; reading density or fontScale before then throws
     * NullPointerException from the !! check.
     */
    var densityOwner: Density2? = null
    override val density: Float get() = densityOwner!!.density

    /**
     * Example: starting from 0, updateWidth(3f) sets 2, then updateHeight(5f) makes 6; a second
     * updateWidth(3f) leaves 6.
     */
    var changedFlags: Int = 0
    var fontScaleValue: Float = 0f
    var widthValue: Float = 0f
    var heightValue: Float = 0f
    var minWidthValue: Float = 0f
    var minHeightValue: Float = 0f
    var maxHeightValue: Float = 0f
    var packedSize: Long = 0L
    var packedOffset: Long = 0L
    var pivotX: Float = 0f
    var pivotY: Float = 0f
    var packedColor: Long = 0L
    var shapeValue: LayerShape? = null
    var clipEnabled: Boolean = false
    var ambientColor: Long = 0L
    var layoutOwner: LayoutDirectionType? = null
    var graphicsOwner: GraphicsOwner? = null

    // Each setter only marks the property changed when the value actually differs, OR-ing a bit into
    // changedFlags.
    override fun updateFontScale(value: Float) { if (fontScaleValue != value) { changedFlags = changedFlags or 1; fontScaleValue = value } }
    /**
     * Float != compares primitive values here: 0f and -0f count as equal, while NaN differs from
     * itself, so storing NaN sets the bit again on every call.
     */
    override fun updateWidth(value: Float) { if (widthValue != value) { changedFlags = changedFlags or 2; widthValue = value } }
    override fun updateHeight(value: Float) { if (heightValue != value) { changedFlags = changedFlags or 4; heightValue = value } }
    override fun updateMinWidth(value: Float) { if (minWidthValue != value) { changedFlags = changedFlags or 8; minWidthValue = value } }
    override fun updateMinHeight(value: Float) { if (minHeightValue != value) { changedFlags = changedFlags or 0x10; minHeightValue = value } }
    override fun updateMaxHeight(value: Float) { if (maxHeightValue != value) { changedFlags = changedFlags or 0x20; maxHeightValue = value } }
    override fun updatePackedSize(value: Long) { if (!ColorValue.areEqual(packedSize, value)) { changedFlags = changedFlags or 0x40; packedSize = value } }
    override fun updatePackedOffset(value: Long) { if (!ColorValue.areEqual(packedOffset, value)) { changedFlags = changedFlags or 0x80; packedOffset = value } }
    override fun updatePivotX(value: Float) { if (pivotX != value) { changedFlags = changedFlags or 0x400; pivotX = value } }
    override fun updatePivotY(value: Float) { if (pivotY != value) { changedFlags = changedFlags or 0x800; pivotY = value } }
    override fun updatePackedColor(value: Long) { if (!PackedOffset.areEqual(packedColor, value)) { changedFlags = changedFlags or 0x1000; packedColor = value } }
    /**
     * Shapes are compared with equals through !=, so an equal but distinct LayerShape instance
     * does not set 0x2000.
     */
    override fun updateShape(value: LayerShape?) { if (shapeValue != value) { changedFlags = changedFlags or 0x2000; shapeValue = value } }
    override fun updateClipEnabled(value: Boolean) { if (clipEnabled != value) { changedFlags = changedFlags or 0x4000; clipEnabled = value } }
    override fun onAttach() {}
    override fun onDetach() {}
    override fun onReset() {}
    override fun onRelease() {}
    override fun size(): Long = ambientColor
    override val fontScale: Float get() = densityOwner!!.fontScale
}
