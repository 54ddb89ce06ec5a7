/*
 * Function of one Int that ignores its argument and always returns null.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class IgnoreIntLambda(arity: Int) : Lambda<Any?>(arity), Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return null
    }
}
