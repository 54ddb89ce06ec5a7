package unnamed

import kotlinx.coroutines.flow.StateFlow

/** The popover the lobby shows now (PopoverManager), null when none. */
interface PopoverProvider {
    fun getCurrentPopover(): StateFlow<BlockReason?>
}
