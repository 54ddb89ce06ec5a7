/*
 * Navigation argument type for List<Long>, stored in a Bundle as a long array. Writing a null list
 * stores a null string under the key. Reading returns null when the key is absent or holds null.
 */
package unnamed

import android.os.Bundle

public class LongListNavType(isNullableAllowed: Boolean) : BundleType<List<*>>(isNullableAllowed) {
    public override fun readValue(bundle: Bundle, key: String): List<Long>? {
        if (bundle.containsKey(key) && !BundleUtils.isNull(bundle,
                key)) {
            // If the key holds something other than a long array, getLongArray yields null and
            // missingValue is called with the key.
            val longArray: LongArray = bundle.getLongArray(key) ?: BundleErrors.missingValue(key)
            return longArray.toList()
        }
        return null
    }

    public override fun typeName(): String {
        return "List<Long>"
    }

    public override fun mergeWithDefault(value: Any?, key: String): Any? {
        val longType = NavTypes.longType
        // A non-null existing list gets the parsed element appended. A null value yields a
        // one-element list.
        if (value !== null) return (value as List<*>) + ListValues.of(longType.parseValue(key))
        return ListValues.of(longType.parseValue(key))
    }

    /**
     * Always returns a one-element list built from the parsed Long.
     */
    public override fun parseValue(value: String): List<*> {
        return ListValues.of(NavTypes.longType.parseValue(value))
    }

    public override fun writeValue(bundle: Bundle, key: String, value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val list = value as List<Long>?
        if (list !== null) bundle.putLongArray(key, list.toLongArray()) else bundle.putString(key,
            null)
    }

    /**
     * Returns an empty list, never null.
     */
    public override fun emptyValue(): List<Long> {
        return emptyList()
    }
}
