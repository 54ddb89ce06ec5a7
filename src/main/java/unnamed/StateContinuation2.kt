/*
 * Holds a suspended load's saved items, last resumed value and step label. On resumption it
 * re-enters the owner's loader, passing itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation for [CategoryRepository2.loadCategories]. */
class StateContinuation2 (
    val owner : CategoryRepository2 ,
    completion : ContinuationImpl?,
) : ContinuationImpl(completion){
    var items : ArrayList<*>? = null
    var result : Any? = null
    var label : Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
     this.result = result.value
        // The set sign bit lets the loader tell a resumed call from a fresh one.
        label = label or Integer.MIN_VALUE
        return  owner.loadCategories(this) // Return the result of the loadCategories method
    }
}
