/*
 * Reads, parses and writes Boolean navigation arguments in a Bundle, treating a missing or null
 * key as null and rejecting any text other than "true" or "false".
 */
package unnamed

import android.os.Bundle

class BooleanNavType(isNullableAllowed: Boolean) : NavType<Boolean>(isNullableAllowed) {
    override fun typeName(): String = "boolean"

    override fun readValue(
        bundle: Bundle,
        key: String
    ): Boolean? = if (bundle.containsKey(key) && !BundleUtils.isNull(bundle, key)) {
        val value: Boolean = bundle.getBoolean(key, false)
        // getBoolean returns its default when the stored value is not a Boolean, so false with
        // default false but true with default true means a wrong type.
        if (!value && bundle.getBoolean(key, true)) {
            ArgumentChecks.throwTypeMismatch(key)
        }
        value
    } else null

    override fun parseValue(value: String): Boolean? = when (value) {
        "true" -> true
        "false" -> false
        else -> StringUtils.throwIllegal("A boolean NavType only accepts \"true\" or \"false\" values.")
    }

    override fun writeValue(
        bundle: Bundle,
        key: String,
        value: Boolean
    ) {
        bundle.putBoolean(key, value)
    }
}
