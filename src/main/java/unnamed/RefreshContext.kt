/*
 * Coroutine context element, found in a context through its companion key, that carries a fixed
 * name. Equality and hash use only that name, so any two instances compare equal, and toString
 * prints the name in the CoroutineName style.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class RefreshContext : AbstractCoroutineContextElement(KEY) {

    private val name: String

    init {
        name = "Room Invalidation Tracker Refresh"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RefreshContext) {
            return false
        }
        if (name != other.name) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "CoroutineName(" + name + ')'
    }

    class Key2 : CoroutineContext.Key<RefreshContext>

    companion object {
        val KEY = RefreshContext.Key2()
    }
}
