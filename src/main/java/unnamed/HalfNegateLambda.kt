/*
 * Negates and halves a number's Int value, truncating: 7 gives -3.
 */
package unnamed

class HalfNegateLambda private constructor() : Function1<Any, Int> {
    override fun invoke(o: Any): Int {
        return -(o as Number).toInt() / 2
    }

    companion object {
        val instance = HalfNegateLambda()
    }
}
