/*
 * Callback that clears the owner controller's actionMode when it is invoked.
 */
package unnamed

class ClearOwnerSlotLambda(private val owner: ContextMenuController) : () -> Unit {
    override fun invoke() {
        owner.actionMode = null
    }
}
