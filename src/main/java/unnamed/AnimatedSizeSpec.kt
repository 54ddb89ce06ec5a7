/*
 * Size transform spec whose clipping follows the enabled flag and whose animation spec comes from
 * the lambda, with both packed Long sizes wrapped as SizeValue.
 */
package unnamed

class AnimatedSizeSpec(
    val enabled: Boolean,
    val animationSpec: (SizeValue, SizeValue) -> FiniteAnimSpec<SizeValue>
) : SizeTransformSpec {

    override fun clip(): Boolean {
        return enabled
    }

    override fun createAnimationSpec(
        initialSize: Long,
        targetSize: Long
    ): FiniteAnimSpec<SizeValue> {
        return animationSpec(SizeValue(initialSize), SizeValue(targetSize))
    }
}
