package unnamed

/** A screen inside a sheet or pager that handles the back press itself. */
interface ChildBackHandler {
    /** True when the back press was handled here and must go no further. */
    fun handleBackPress(): Boolean
}
