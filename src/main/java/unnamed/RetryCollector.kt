/*
 * Animates the given animatable to a PackedSize built from delayMillis, using sizeAnimationSpec.
 */
package unnamed

class RetryCollector(
    private val pipeline: Animatable<PackedSize, Vector2>,
    private val delayMillis: Long,
) {
    suspend fun run() {
        pipeline.animateTo(PackedSize(delayMillis), sizeAnimationSpec)
    }
}
