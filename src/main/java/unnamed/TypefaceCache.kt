/*
 * Holds a dispatcher and gives each instance one coroutine scope, built from a shared context
 * element whose cancel does nothing, plus ThemeDefaults.defaultInstance and eq9(null).
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.EmptyCoroutineContext

class TypefaceCache(val dispatcher: ResultCacheHolder) {

    val scope = CoroutineScopeImpl(
        scopeElement + ThemeDefaults.defaultInstance + EmptyCoroutineContext + eq9(null)
    )

    companion object {
        val scopeElement: ScopeElement =
            object : AbstractCoroutineContextElement(ScopeElement.Key2), ScopeElement {
                override fun cancel() { }
            }
    }
}
