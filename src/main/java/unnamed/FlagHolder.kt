/*
 * Implementers report false for isEnabled unless they override it.
 */
package unnamed

interface FlagHolder {
    val isEnabled: Boolean
        get() = false
}
