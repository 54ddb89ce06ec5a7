package unnamed

import kotlinx.coroutines.DisposableHandle

/** NoOp [Disposable] implementation */
class NoOpDisposable : DisposableHandle {
    /**
     * Safe to call any number of times; it holds nothing to release.
     */
    override fun dispose() {
        // NoOp
    }
}
