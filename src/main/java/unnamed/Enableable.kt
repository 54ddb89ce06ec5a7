/*
 * Declares a read-only isEnabled flag that each implementer must supply.
 */
package unnamed

interface Enableable {
    val isEnabled: Boolean
}
