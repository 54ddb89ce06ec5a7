/*
 * Action object that deactivates the controller and then selects the default on the session.
 */
package unnamed

class CopyAction(
        val session: MenuCallbacks,
        val controller: EditState
) : () -> kotlin.Unit {
    override operator fun invoke() {
        controller.setActive(false)
        SelectionUpdater.selectDefault(session)
    }
}
