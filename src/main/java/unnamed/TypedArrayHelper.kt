package unnamed

import android.content.Context
import android.content.res.TypedArray

/** Reads the text attributes of the app's views. */
object TypedArrayHelper {
    /**
     * The string at [index]: a string resource goes through [StringResources] (so its translation
     * shows), a literal is taken as it is; null when the attribute is not set.
     */
    @JvmStatic
    fun getString(context: Context, array: TypedArray, index: Int): String? {
        val id = array.getResourceId(index, 0)
        return if (id != 0) StringResources.getString(context, id) else array.getString(index)
    }
}
