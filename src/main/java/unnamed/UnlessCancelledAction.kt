package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Runs [action] when invoked, unless the controller reports it is visible.
 */
class UnlessCancelledAction(
    val controller: SheetStateController,
    val action: Function0<Unit>
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    /**
     * The cause is ignored. Only the controller's visibility decides whether action runs.
     */
    override fun invoke(cause: Throwable?) {
        if (!controller.isVisible()) {
            action()
        }
    }
}
