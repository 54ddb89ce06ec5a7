/*
 * Converts float arrays to and from strings and Bundle entries, where null is written as a null
 * string.
 */
package unnamed

import android.os.Bundle

class FloatArrayAdapter(isNullable: Boolean) : TypeAdapter<FloatArray>(isNullable) {
	override fun empty(): FloatArray {
		return FloatArray(0)
	}

	override fun parse(value: String): FloatArray {
		return parseFloatArray(value)
	}

	override fun read(bundle: Bundle, key: String): FloatArray? {
		// Missing keys and keys marked null both read as null, but a present key that yields no
		// float array throws.
		return if(bundle.containsKey(key) && !BundleUtils.isNull(bundle, key)) {
			bundle.getFloatArray(key) ?: run {
				BundleErrors.missingKey(key)
				throw NullPointerException()
			}
		} else null
	}

	override fun append(array: FloatArray?, value: String): FloatArray {
		val parsedArray = parseFloatArray(value)
		if(array == null) return parsedArray

		val i = array.size
		val ret = array.copyOf(i + 1)
		// Grows the array by one and puts the parsed value last, so [1,2] plus "3" gives [1,2,3].
		System.arraycopy(parsedArray, 0, ret, i, 1)
		return ret
	}

	override fun write(bundle: Bundle, key: String, value: FloatArray?) {
		if(value != null) bundle.putFloatArray(key, value)
		else bundle.putString(key, null)
	}

	override fun typeName(): String {
		return "float[]"
	}

	companion object {
		@JvmStatic
		fun parseFloatArray(value: String): FloatArray {
			return floatArrayOf(value.toFloat())
		}
	}
}
