/*
 * Navigation argument type for lists of floats. A list is written to a Bundle as a float array and
 * read back as a List. Single parsed strings become one-element lists, and the default value is an
 * empty list, not null.
 */
package unnamed

import android.os.Bundle

class FloatListNavType(isNullableAllowed: Boolean) : BundleType(isNullableAllowed) {
    override fun read(bundle: Bundle, key: String): List<Float>? {
        // A missing key, or a key stored as null, reads as null. A present, non-null key that
        // holds no float array goes to ArgumentChecks.throwMissing.
        return if (bundle.containsKey(key) && !BundleUtils.isNull(
                bundle,
                key
            )
        ) {
            (bundle.getFloatArray(key) ?: ArgumentChecks.throwMissing(key))
                .toList()
        } else {
            null
        }
    }

    override fun getTypeName(): String {
        return "List<Float>"
    }

    override fun parseAndMerge(value: Any?, key: String): List<Float>? {
        val parsed = key.toFloat()
        // With no existing list, the result is a one-element list. Otherwise plus builds a new
        // list with the element appended, leaving the passed list unchanged.
        if (value == null) {
            return ListValues.singletonOf(parsed)
        }
        return (value as List<Float>) + ListValues.singletonOf(parsed)
    }

    override fun parseValue(value: String): List<Float> {
        return ListValues.singletonOf(value.toFloat())
    }

    override fun write(bundle: Bundle, key: String, value: Any?) {
        if (value != null) {
            val floatArray = (value as Collection<Float>).toFloatArray()
            bundle.putFloatArray(key, floatArray)
            return
        }
        // A null list is still recorded under the key as a null String entry, so the key is not
        // left absent.
        bundle.putString(key, null as String?)
    }

    override fun getDefaultValue(): List<Float>? {
        return emptyList()
    }
}
