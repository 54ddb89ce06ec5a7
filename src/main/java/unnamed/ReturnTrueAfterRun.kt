/*
 * Adapts a Unit action into a function that runs the action and then returns true.
 */
package unnamed

class ReturnTrueAfterRun(
    @JvmField val action: () -> Unit
) : () -> Boolean {
    override operator fun invoke(): Boolean {
        action.invoke()
        return true
    }
}
