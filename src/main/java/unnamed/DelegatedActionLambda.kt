/*
 * A no-argument action that forwards its captured callback, options and scope to
 * controller.showWithOptions.
 */
package unnamed

class DelegatedActionLambda(
    val controller: OverlayController,
    val onComplete: () -> Unit,
    val options: ContextMenuOptions,
    val scope: ActionScope
) : () -> Unit {

    override fun invoke() {
        controller.showWithOptions(onComplete, options, scope)
    }
}
