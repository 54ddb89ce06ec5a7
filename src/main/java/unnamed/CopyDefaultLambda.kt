/*
 * A shared single-argument function that resets a holder's layout currentValue to its
 * defaultValue.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class CopyDefaultLambda : Lambda<Unit>(1), (LayoutHolder) -> Unit {
    override fun invoke(p1: LayoutHolder) {
    p1.layout().currentValue = p1.layout().defaultValue
}

    companion object {
            @JvmField
            val instance = CopyDefaultLambda()
    }

}
