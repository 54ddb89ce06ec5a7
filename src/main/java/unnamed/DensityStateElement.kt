/*
 * Reports density live from a float state that starts at 1.
 */
package unnamed

internal class DensityStateElement : DensityHolder {
  val densityState = FloatValueState(
    default = 1f,
  )

  override val density: Float
    get() = densityState.value
}
