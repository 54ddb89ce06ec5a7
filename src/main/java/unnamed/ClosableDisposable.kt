package unnamed

/**
 * A [Disposable] implementation that wraps a [Repository2].
 */
class ClosableDisposable(val owner: Repository2) : Disposable {

    /**
     * Cancels the owner's job if one exists; with no job this does nothing.
     */
    override fun dispose() {
        owner.job?.cancel(null)
    }
}
