/*
 * Resumption state for ContentLoader.load: each resume stores the unwrapped result value, sets the
 * sign bit of label and calls the owner's load again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ProxyContinuation(val owner: ContentLoader, impl: ContinuationImpl?) : ContinuationImpl(impl) {
    var helper: ContentLoader? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return this.owner.load(this)
    }
}
