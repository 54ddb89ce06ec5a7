@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResultContinuation10(
    private val `this$0`: ActionRunner,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    /** Saved argument of the [ActionRunner.run] function. */
    var state: ActionKey<Any>? = null

    /** Result passed to this continuation when it is resumed. */
    var result: Result<Any?> = Result.success(null)

    /** State-machine label of [ActionRunner.run]; the sign bit marks a resumed call. */
    var label = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        // The result is stored before run is re-entered.
        result = `$result`
        label = label or Integer.MIN_VALUE
        // run is called with a null argument, so on resume it depends entirely on the saved state
        // and result.
        return `this$0`.run(null, this)
    }
}
