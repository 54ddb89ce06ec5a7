/*
 * Two-argument function that returns its first argument unless it is null, otherwise the second;
 * INSTANCE is one shared copy.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class FirstNonNullFunction(arity: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    override fun invoke(value: Any?, item: Any?): Any? {
        return value ?: item
    }

    companion object {
        @JvmField
        val INSTANCE: FirstNonNullFunction = FirstNonNullFunction(2)
    }
}
