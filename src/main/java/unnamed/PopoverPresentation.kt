package unnamed

/** How a [PopoverData] is shown. */
enum class PopoverPresentation {
    Popover,
}
