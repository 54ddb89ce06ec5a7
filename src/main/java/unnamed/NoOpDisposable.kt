package unnamed

/** NoOp [Disposable] implementation */
class NoOpDisposable : Disposable {
    /**
     * Safe to call any number of times; it holds nothing to release.
     */
    override fun dispose() {
        // NoOp
    }
}
