/*
 * Every operation suspends, so callers must run it in a coroutine. Each popover is passed as a
 * BlockReason, the same type PopoverProvider exposes as the current one.
 */
package unnamed

/** Queues, shows and closes the lobby's popovers (PopoverManager). */
interface PopoverStateHolder {
    suspend fun addPopover(popover: BlockReason)

    suspend fun showPopover(popover: BlockReason)

    suspend fun showNextPopoverIfNoPopoverShowed()

    suspend fun closeLatestPopover()

    suspend fun showNextPopover()

    suspend fun popoverClosed(popover: BlockReason)

    suspend fun suppressPopovers()

    suspend fun clearPopoverQueue()

    suspend fun resumePopovers()
}
