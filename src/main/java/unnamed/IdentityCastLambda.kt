/*
 * A one-argument function that returns its argument cast to TransformTarget and throws on null or
 * any other type; instance is the shared copy.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class IdentityCastLambda(arity: Int) : Lambda<TransformTarget>(arity), Function1<Any?, TransformTarget> {
    override fun invoke(p1: Any?): TransformTarget {
        return p1 as TransformTarget
    }

    companion object {
        @JvmField
        val instance = IdentityCastLambda(1)
    }
}
