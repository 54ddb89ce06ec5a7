/*
 * Holds continuation state for AddressFormViewModel.loadFormData, with fields for values saved
 * across suspension. On resume it stores the result, sets the sign bit of label, and calls
 * loadFormData again with null and false arguments plus itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ListMapContinuation(
    val owner: AddressFormViewModel,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var items: List<*>? = null
    var cache: Map<*, *>? = null
    var source: AddressFormViewModel? = null
    var flagFirst: Boolean = false
    var flagSecond: Boolean = false
    var flagThird: Boolean = false
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.loadFormData(null, null, false, false, false, this)
    }
}
