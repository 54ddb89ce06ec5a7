/*
 * Navigation argument type for nullable Int lists, stored in a Bundle as an int array and parsed
 * from strings one value at a time.
 */
package unnamed

import android.os.Bundle

class IntListNavType(
    isNullableAllowed: Boolean
) : uo1<List<Int>?>(isNullableAllowed) {
    /**
     * Returns null when the key is absent or when hs8.e reports it. Otherwise the stored array
     * becomes a list.
     */
    override fun a(bundle: Bundle, key: String): List<Int>? =
        if (bundle.containsKey(key) && !hs8.e(bundle, key)) {
            (bundle.getIntArray(key) ?: is8.a(key)).toList()
        } else {
            null
        }

    /**
     * Appends the parsed string to an existing list, or starts a one-element list when value is
     * null.
     */
    override fun c(value: List<Int>?, key: String): List<Int> =
        value?.plus(listOf(rx6.b.d(key))) ?: listOf(rx6.b.d(key))

    override fun b(): String = "List<Int>"

    override fun d(value: String): List<Int> {
        return listOf(rx6.b.d(value))
    }

    /**
     * A null value writes nothing, so any existing entry stays.
     */
    override fun e(bundle: Bundle, key: String, value: List<Int>?) {
        if (value is List<Int>) {
            bundle.putIntArray(key, value.toIntArray())
        }
    }

    override fun g(): List<Int> = emptyList()
}
