/*
 * Function object that returns true on every call; the companion keeps one shared zero-arity
 * instance.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class TrueProvider(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {
    override fun invoke(): Any {
        return true;
    }

    companion object {
        val instance = TrueProvider(0)
    }
}
