/*
 * Mutable StringHolder: getValue returns the value last set, or null before any set.
 */
package unnamed

class MutableStringHolder : StringHolder {
    @JvmField
    var _value: String? = null
    override fun setValue(value: String?) {
        _value = value
    }

    override fun getValue(): String? {
        return _value
    }
}
