/*
 * Interface for a coordinate object with position-conversion methods that work on packed Long
 * values. Implementers must supply most members. Three members have defaults: j returns a fixed
 * constant, and the two matrix transforms fail unless an implementer overrides them.
 */
package unnamed

interface LayoutCoordinates {
  fun b(): Boolean
  fun a(): Long
  fun I(): LayoutCoordinates?

  fun w(
      source: LayoutCoordinates,
      position: Long,
  ): Long

  fun z(
      source: LayoutCoordinates,
      clipBounds: Boolean,
  ): CoroutineScope2

  /**
   * Ignores position and always returns the same constant.
   */
  fun j(position: Long): Long {
    return 9205357640488583168L
  }

  /**
   * Reports failure through CollectionUtils2.fail rather than throwing directly like
   * transformToScreen.
   */
  fun transformFrom(source: LayoutCoordinates, matrix: FloatArray) {
    CollectionUtils2.fail("transformFrom is not implemented on this LayoutCoordinates")
  }

  fun transformToScreen(matrix: FloatArray) {
    throw UnsupportedOperationException("transformToScreen is not implemented on this LayoutCoordinates")
  }

  fun B(position: Long): Long

  fun Q(position: Long): Long

  fun s(position: Long): Long
}
