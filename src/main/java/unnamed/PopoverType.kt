package unnamed

/** The kind of a popover, which decides how it is drawn. */
sealed interface PopoverType {
    data object Popover : PopoverType
}
