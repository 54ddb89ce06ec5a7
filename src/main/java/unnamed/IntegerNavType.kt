/*
 * Defines an Int navigation argument type that is stored with putInt and read through BundleUtils.
 * Strings parse as decimal, or as hex with a lowercase 0x prefix.
 */
package unnamed

import android.os.Bundle

class IntegerNavType(isNullableAllowed: Boolean) : NavType<Int>(isNullableAllowed) {

    override fun get(bundle: Bundle, key: String): Int? {
        return BundleUtils.getValue(bundle, key)
    }

    override fun getName(): String {
        return "integer"
    }

    override fun parseValue(value: String): Int {
        // For example, "0x1F" parses "1F" in base 16 to 31, while "0X1F" goes to toInt and throws
        // NumberFormatException.
        return if (value.startsWith("0x")) {
            value.substring(2).toInt(16)
        } else {
            value.toInt()
        }
    }

    override fun put(bundle: Bundle, key: String, value: Int) {
        bundle.putInt(key, value)
    }

}
