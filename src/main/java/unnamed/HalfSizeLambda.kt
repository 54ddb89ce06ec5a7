/*
 * Function object returning half of the owner's settleOffset, read at each call.
 */
package unnamed

class HalfSizeLambda(private val owner: AnimatedValueState2) : () -> Float {
    override fun invoke(): Float = owner.settleOffset.value() * 0.5f
}
