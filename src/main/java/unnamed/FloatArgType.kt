/*
 * Reads, parses and writes float arguments in a Bundle, and reports "float" as the type name.
 */
package unnamed

import android.os.Bundle

/**
 * Argument type for float values, named `float`.
 */
public class FloatArgType(isNullableAllowed: Boolean) : rx6<Float>(isNullableAllowed) {
    public override fun a(bundle: Bundle, key: String): Float? {
        // getFloat returns the default for a missing key, so the code probes with both MIN_VALUE
        // and MAX_VALUE. Only an absent key gives back both defaults, which means a stored
        // MIN_VALUE still reads correctly.
        val floatValue = bundle.getFloat(key, Float.MIN_VALUE)
        if (floatValue == Float.MIN_VALUE) {
            val floatDefaultMaxValue = bundle.getFloat(key, Float.MAX_VALUE)
            if (floatDefaultMaxValue == Float.MAX_VALUE) {
                ArgumentChecks.requireKey(key)
                throw NullPointerException()
            }
        }
        return floatValue
    }

    /**
     * toFloat throws NumberFormatException on text that is not a valid float.
     */
    public override fun d(value: String): Float = value.toFloat()

    public override fun e(bundle: Bundle, key: String, value: Float): Unit {
        bundle.putFloat(key, value)
    }

    override fun b(): String = "float"
}
