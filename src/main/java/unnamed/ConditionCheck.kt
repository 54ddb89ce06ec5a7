/*
 * Declares one Boolean check for implementers to supply.
 */
package unnamed

interface ConditionCheck {
    fun check(): Boolean
}
