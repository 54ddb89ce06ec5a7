package unnamed

import android.content.res.TypedArray

/** Checks on a view's styled attributes. */
object TypedArrayChecks {
    /** The attribute at [index] must be set. */
    @JvmStatic
    fun checkAttribute(array: TypedArray, index: Int) {
        require(array.hasValue(index)) { "Attribute not defined in set." }
    }
}
