/*
 * Packs a unit type and a float into one Long, and attaches or finds a lifecycle owner through
 * view tags.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner

fun ofDouble(value: Double) = packUnit(1L shl 32, value.toFloat())

fun ofInt(value: Int) = packUnit(1L shl 32, value.toFloat())

/**
 * The high 32 bits hold the type and the low 32 hold the float's raw bits, so ofInt(2) gives
 * 0x140000000.
 */
fun packUnit(type: Long, value: Float): Long =
        type or (value.toRawBits().toLong() and 0xffffffffL)

fun checkSpecified(value: Long) {
    if ((value and (0xffL shl 32)) == 0L) {
        error("Cannot perform operation for Unspecified type.")
    }
}

fun View.setHolder(lifecycleHolder: LifecycleOwner) {
    setTag(R.id.lifecycle_holder, lifecycleHolder)
}

tailrec fun View.findHolderInParents(): LifecycleOwner? {
    val holder = getTag(R.id.lifecycle_holder) as? LifecycleOwner
    return holder ?: (parent as? View)?.findHolderInParents()
}
