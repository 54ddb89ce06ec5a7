/*
 * Resumes PopoverManager.awaitEntry: it stores the result, sets label's sign bit and calls
 * awaitEntry again with itself, whose fields carry entry, result and label between suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendStateImpl(
    val owner: PopoverManager,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {
    var entry: PopoverEntry? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(p0: Result<Any?>): Any? {
        this.result = p0.value
        this.label = this.label or Int.MIN_VALUE
        return owner.awaitEntry(this)
    }
}
