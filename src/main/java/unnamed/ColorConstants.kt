package unnamed

import android.view.DragEvent

/** Chromaticity of illuminant C. */
val ILLUMINANT_C =
    Chromaticity(0.31006f, 0.31616f)

/** Chromaticity of the D50 illuminant. */
val ILLUMINANT_D50 =
    Chromaticity(0.34567f, 0.35850f)

/**
 * The D50 white point in XYZ order.
 * @see ILLUMINANT_D50
 */
val D50_XYZ = floatArrayOf(0.964212f, 1f, 0.825188f)

/** Chromaticity of the D60 illuminant. */
val ILLUMINANT_D60 =
    Chromaticity(0.32168f, 0.33767f)

/** Chromaticity of the D65 illuminant. */
val ILLUMINANT_D65 =
    Chromaticity(0.31271f, 0.32902f)

/** Packs the raw bits of this value into both halves of a Long. */
fun Float.packFloat(): Long {
  // The same 32 raw bits fill both halves, so 1f gives 0x3F8000003F800000.
  val v = toRawBits().toLong()
  return (v shl 32) or (v and 0xffffffffL)
}

/** Packs the drag position into a Long, x in the high and y in the low 32 bits. */
fun DragEventWrapper.packDragPosition(): Long {
  // The cast fails if the wrapped object is not a DragEvent.
  val event = dragEvent as DragEvent
  val x = event.x
  val y = event.y
  // Masking y keeps its sign bits from overwriting x in the high half.
  return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
