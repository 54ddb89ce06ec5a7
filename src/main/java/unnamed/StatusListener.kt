/*
 * Contract with a reset hook and an integer check that returns pass or fail.
 */
package unnamed

interface StatusListener {
    fun reset()
    fun check(value: Int): Boolean
}
