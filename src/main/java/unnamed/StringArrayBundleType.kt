/*
 * Bundle argument type for string arrays. It writes and reads arrays under a key, parses one
 * string into a one-element array, and appends strings for repeated values.
 */
package unnamed

import android.os.Bundle

public class StringArrayBundleType(isNullableAllowed: Boolean) : BundleType<Array<String>>(isNullableAllowed) {

    override val name: String
        get() = "string[]"

    override fun putIntoBundle(bundle: Bundle, key: String, value: Array<String>?) {
        if (value != null) {
            bundle.putStringArray(key, value)
        } else {
            // Null is stored as a null String, so the key still exists and reads back as null.
            bundle.putString(key, null)
        }
    }

    override fun readFromBundle(bundle: Bundle, key: String): Array<String>? {
        // A missing key or a null entry reads back as null; a present key that holds no string
        // array goes to ArgumentChecks.missingValue.
        return if (bundle.containsKey(key) && !BundleUtils.isNull(bundle, key)) {
            bundle.getStringArray(key) ?: ArgumentChecks.missingValue(key)
        } else {
            null
        }
    }

    override fun parseValue(value: String): Array<String> {
        return arrayOf(value)
    }

    override fun previousValue(): Array<String> {
        return emptyArray()
    }

    override fun appendValue(value: Array<String>?, input: String): Array<String> {
        // For example, ["a"] plus "b" gives ["a", "b"]; a null array starts fresh as ["b"].
        return value?.plus(input) ?: arrayOf(input)
    }
}
