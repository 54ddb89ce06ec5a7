package unnamed

interface Dismissible {
    /**
     * Defaults to true, so implementers are cancellable unless they override it.
     */
    val isCancellable: Boolean get() = true

    /** Told when the screen beside it closes the sheet they share. */
    fun onClose()
}
