/*
 * Re-enters AccountRepositoryImpl.fetchAccount with this continuation each time it is resumed.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for [AccountRepositoryImpl.fetchAccount].
 */
internal class SuspendContinuation(
    private val `this$0`: AccountRepositoryImpl,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    private var result: Any? = null

    private var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit is set on label before fetchAccount receives this object; for example,
        // label 2 becomes Integer.MIN_VALUE or 2.
        this.label = this.label or Integer.MIN_VALUE
        return `this$0`.fetchAccount(this)
    }
}
