/*
 * When enabled, snaps current to left or right by comparing the integer in its packed value's low
 * bits with half of threshold, and sets target to the chosen side. With threshold 100, 60 picks
 * left while 50 picks right.
 */
package unnamed

class SnapToNearestLambda(
  private val enabled: Boolean,
  private val current: MutableState2<PackedOffset>,
  private val threshold: MutableState2<Float>,
  private val left: MutableState2<PackedOffset>,
  private val right: MutableState2<PackedOffset>,
  private val target: MutableState2<PackedOffset>
) {
  suspend operator fun ContextHolder.invoke() {
    if (this@SnapToNearestLambda.enabled) {
      // lower 32 bits of the packed value
      val lowBits = (this@SnapToNearestLambda.current.value.packedValue() and 4294967295L).toInt()
      if ((lowBits.toFloat()) > threshold.value / 2.0f) {
        this@SnapToNearestLambda.current.value.setPackedValue(left.value.packedValue())
        target.value = this@SnapToNearestLambda.left.value
      } else {
        this@SnapToNearestLambda.current.value.setPackedValue(right.value.packedValue())
        target.value = this@SnapToNearestLambda.right.value
      }
    }
  }
}
