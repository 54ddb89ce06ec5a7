/*
 * A single-method callback that receives one String value.
 */
package unnamed

interface StringCallback2 {
    fun accept(value: String)
}
