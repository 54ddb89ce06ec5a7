/*
 * Declares one operation, supplying a key as a String through getKey.
 */
package unnamed

interface KeyHolder {
    fun getKey(): String
}
