package unnamed

/** A popover the lobby is asked to show over its content. */
data class AppPopover(val popoverData: PopoverData)
