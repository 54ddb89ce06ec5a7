/*
 * Clears the registry's pending dispatch, then calls dispatchOnPositioned inside a trace section
 * that closes even on exceptions.
 */
package unnamed

import android.os.Trace

class PositionedDispatchAction(val target: CallbackRegistry) : Function0<Unit> {
    override fun invoke() {
        target.pendingDispatch = null
        Trace.beginSection("OnPositionedDispatch")
        try {
            target.dispatchOnPositioned()
        } finally {
            Trace.endSection()
        }
    }
}
