/*
 * Lifecycle observer that resumes the waiting coroutine with Unit when the observed owner reaches
 * onStart.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CancellableContinuation

class StartObserver(private val continuation: CancellableContinuation<Unit>) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        continuation.resumeWith(Result.success(Unit))
    }

}
