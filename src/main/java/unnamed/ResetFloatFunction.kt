/*
 * When not expanded, settles the animated value back to zero and reports which offset to carry on.
 */
package unnamed

class ResetFloatFunction(
    private val receiver: AnimatedValueState2
) {
    suspend operator fun invoke(floatValue: Float): Float {
        val isExpanded = receiver.isExpanded()
        val focusedItemOffset = receiver.settleOffset
        var newOffset = 0f
        if (!isExpanded) {
            if (receiver.derivedFraction > receiver.maxOffset.float) {
                receiver.settings.value.invoke()
            }
            CoroutineBuilders.launch(receiver.scope, block = AnimateValueLambda(receiver, 0f, null))
            // Returns floatValue only when a nonzero settle offset was pending and floatValue is
            // not negative. For example, 5f gives 5f and -3f gives 0, and the offset is cleared
            // either way.
            if (focusedItemOffset.float != 0f && !(floatValue < 0f)) {
                newOffset = floatValue
            }
            focusedItemOffset.float = 0f
        }
        return newOffset
    }
}
