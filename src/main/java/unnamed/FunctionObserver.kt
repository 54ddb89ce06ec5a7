/*
 * Adapts a Kotlin function to a LiveData Observer, passing each changed value to it. Equality and
 * hashing follow the wrapped function, so two adapters around the same function instance compare
 * equal and hash alike.
 */
package unnamed

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val onChanged: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        onChanged.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Only another Observer that is also a FunctionAdapter can match, and only when its
        // delegate equals this wrapped function. Anything else gives false.
        if (other is Observer<*> && other is FunctionAdapter) {
            return this.onChanged == other.getFunctionDelegate()
        }

        return false
    }

    override fun hashCode(): Int {
        return onChanged.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return onChanged
    }
}
