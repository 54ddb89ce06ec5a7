/*
 * Keeps the name, entry, list, iterator and resume label of a suspended getNonBlankNames run. On
 * resume, invokeSuspend stores the result, sets label's sign bit and re-enters getNonBlankNames
 * with owner, three nulls and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ParseContinuation(
    val owner: CasinoRepository,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {

    var name: String? = null

    var entry: NameEntry? = null

    var items: List<*>? = null

    var iterator: Iterator<*>? = null

    var result: Any? = null

    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return CasinoRepository.getNonBlankNames(
            owner,
            null,
            null,
            null,
            this
        )
    }
}
