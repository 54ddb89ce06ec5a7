/*
 * For each value received from source, launches a coroutine that animates action toward the newest
 * value available, then passes the resulting value to the callback held in secondary. The
 * animation spec is read from primary inside each launched coroutine.
 */
package unnamed

class LaunchPerItem(
    private val source: ChannelBufferApi<Any>,
    private val action: AnimatedValueState<Any, Any>,
    private val primary: MutableState2<Any?>,
    private val secondary: MutableState2<Any?>
) {

    suspend fun ContextHolder.launchPerItem() {
        val iterator = source.iterator()
        // launch returns at once, so the loop does not wait for one item's animation before taking
        // the next item.
        while (iterator.hasNextSuspend()) {
            val item = iterator.next()
            val latest = ChannelResult.getOrNull(source.pollValue())
            // An already buffered newer value wins over the one just received
            val target = latest ?: item

            CoroutineBuilders.launch(this) {
                // When the target already equals the current state value, no animation runs and
                // the callback is not invoked.
                if (target != action.valueState.value) {
                    val defaultSpec: SizedValue<Float> = AnimationKt.defaultFloatSpec
                    // The nullable cast lets animateTo receive a null spec when primary holds
                    // null.
                    val primary = primary.value as AnimationSpec?
                    action.animateTo(target, primary)

                    val defaultSpec2: SizedValue<Float> = AnimationKt.defaultFloatSpec
                    val secondary = secondary.value as Function1<Any?, Unit>?

                    secondary?.invoke(action.value)
                }
            }
        }
    }
}
