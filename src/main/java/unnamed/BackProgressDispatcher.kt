/*
 * Sends a back-progress event to the owner's current handler. If there is none, it goes to the
 * last enabled registered back handler, and with no enabled handler nothing happens.
 */
package unnamed

class BackProgressDispatcher(val owner: SessionManager) :
    Function1<BackProgressEvent, Unit> {

    override fun invoke(event: BackProgressEvent) {
        var handler: BackHandler? = owner.currentHandler
        if (handler == null) {
            handler = owner.backHandlers.lastOrNull { it.isEnabled }
        }
        handler?.handleOnBackProgressed(event)
    }
}
