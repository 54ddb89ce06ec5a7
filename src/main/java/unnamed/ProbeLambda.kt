/*
 * Two shared single-argument functions, chosen by kind. Kind 0 casts its argument to FloatArrays,
 * reads values and returns Unit. Any other kind casts to ValueNode and returns delegate.get().
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ProbeLambda private constructor(val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * An argument of the wrong type fails with ClassCastException at the cast.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
          0 -> {
    val values = (p1 as FloatArrays).values
    Unit
}
          else -> {
    val delegate = (p1 as ValueNode).delegate
    delegate.get()
}
    }

    companion object {
            @JvmField
            val discardValues = ProbeLambda(0)
            @JvmField
            val resolveDelegate = ProbeLambda(1)
    }

}
