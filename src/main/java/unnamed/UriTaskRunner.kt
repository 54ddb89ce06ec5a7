/*
 * Exposes suspending delegate calls as ListenableFutures for callers that cannot suspend. upload,
 * fetchCount, removeItem and handleInputEvent each open a fresh CoroutineScope on
 * Dispatchers.Default and run the delegate inside async. Each then converts the resulting
 * Deferred, so the delegate's result or exception completes the returned future.
 */
package unnamed

import android.net.Uri
import android.view.InputEvent
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

abstract class UriTaskRunner {

    abstract fun upload(uri: Uri): ListenableFuture<Unit>

    abstract fun fetchCount(): ListenableFuture<Int>

    class DefaultUriTaskRunner(private val delegate: SuspendLambdaBase): UriTaskRunner() {

        override fun upload(uri: Uri): ListenableFuture<Unit> {
            // Each call creates its own scope with no parent job, so these coroutines are not tied
            // to any caller's lifecycle or to each other.
            return CoroutineScope(Dispatchers.Default).async {
                delegate.upload(uri)
            }.asListenableFuture()
        }

        override fun fetchCount(): ListenableFuture<Int> {
            return CoroutineScope(Dispatchers.Default).async {
                delegate.fetchCount()
            }.asListenableFuture()
        }

        // The request passed in is handed to the delegate.
        fun removeItem(request: RemovalRequest): ListenableFuture<Unit> {
            return CoroutineScope(Dispatchers.Default).async {
                // The request itself is forwarded to the delegate.
                delegate.removeItem(request)
            }.asListenableFuture()
        }

        fun syncPreferences(request: SyncRequest): ListenableFuture<Unit> {
            throw NullPointerException()
        }

        // A null inputEvent is passed on to the delegate unchanged along with the uri.
        fun handleInputEvent(uri: Uri, inputEvent: InputEvent?): ListenableFuture<Unit> {
            return CoroutineScope(Dispatchers.Default).async {
                delegate.handleInputEvent(uri, inputEvent)
            }.asListenableFuture()
        }

        fun restore(request: RestoreRequest): ListenableFuture<Unit> {
            throw NullPointerException()
        }

        fun export(request: ExportRequest): ListenableFuture<Unit> {
            throw NullPointerException()
        }
    }

}
