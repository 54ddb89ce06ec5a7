package unnamed

import android.graphics.ColorSpace

/**
 * Returns the platform [ColorSpace] for the HDR color spaces, or null for any other.
 */
fun HdrColorSpace.toColorSpace(): ColorSpace? {
  // Only the two HDR transfer functions have a platform counterpart here.
  return if (this == HdrColorSpaces.Bt2020Hlg) {
      ColorSpace.get(ColorSpace.Named.BT2020_HLG)
  } else if (this == HdrColorSpaces.Bt2020Pq) {
    ColorSpace.get(ColorSpace.Named.BT2020_PQ)
  } else {
    null
  }
}
