/*
 * Runs a cut on the edit state, then applies the default selection to the session.
 */
package unnamed

class CutAction(
    val session: MenuCallbacks,
    val controller: EditState
) : () -> Unit {
    override fun invoke() {
        controller.cut()
        SelectionUpdater.selectDefault(session)
    }
}
