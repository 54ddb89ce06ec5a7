/*
 * A Flag that starts false and stays true once raised.
 */
package unnamed

class BooleanFlag : Flag {
    var value: Boolean = false

    override fun raise() {
        value = true
    }

    override fun get(): Boolean = value
}
