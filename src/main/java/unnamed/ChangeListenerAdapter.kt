/*
 * Adapts a callback to Observer, with equality and hash taken from the wrapped function: it equals
 * another Observer that is a FunctionAdapter only when that one's delegate is the identical
 * function instance.
 */
package unnamed

import kotlin.jvm.internal.FunctionAdapter

internal class ChangeListenerAdapter(
    private val callbackChange: (Any) -> Unit
) : Observer<Any>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return callbackChange === other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = callbackChange

    override fun hashCode(): Int = callbackChange.hashCode()

    override fun onChanged(value: Any) {
        callbackChange(value)
    }
}
