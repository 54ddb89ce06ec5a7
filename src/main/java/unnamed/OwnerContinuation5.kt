/*
 * Coroutine continuation for AuthRepository2.fetchCountryList. On resume it stores the result,
 * sets the sign bit of label and re-enters fetchCountryList with itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class OwnerContinuation5(
    val owner: AuthRepository2,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.fetchCountryList(this)
    }
}
