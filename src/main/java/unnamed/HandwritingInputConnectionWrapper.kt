/*
 * Forwards handwriting gesture preview and perform calls to the wrapped input connection and
 * returns its preview result. When no delegate is present, preview returns false and perform does
 * nothing, so the consumer is not called.
 */
package unnamed

import android.os.CancellationSignal
import android.view.inputmethod.HandwritingGesture
import android.view.inputmethod.InputConnection
import android.view.inputmethod.PreviewableHandwritingGesture
import java.util.concurrent.Executor
import java.util.function.IntConsumer

class HandwritingInputConnectionWrapper(
    delegate: InputConnection,
    targetView: ConnectionCallback
) : InputConnectionWrapperBase(delegate, targetView) {

    override fun previewHandwritingGesture(
        gesture: PreviewableHandwritingGesture,
        cancellation: CancellationSignal?
    ): Boolean {
        return delegate?.run {
            previewHandwritingGesture(gesture, cancellation)
        } ?: false
    }

    override fun performHandwritingGesture(
        gesture: HandwritingGesture,
        executor: Executor,
        consumer: IntConsumer
    ) {
        delegate?.run {
            performHandwritingGesture(gesture, executor, consumer)
        }
    }
}
