/*
 * Each time the effect runs, it registers a StateObserver that wraps the Compose MutableState on
 * the LiveData, with the subscription scoped to the given LifecycleOwner.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

class LiveDataObserver(
    private val liveData: LiveData<Any>,
    private val lifecycleOwner: LifecycleOwner,
    private val stateHolder: MutableState<Any>,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = StateObserver(
            valueRef = stateHolder,
        )
        liveData.observe(lifecycleOwner, observer)
        // The returned LiveDataDisposable gets the same observer instance that was just
        // registered, so it refers to that exact registration.
        return LiveDataDisposable(liveData, observer)
    }
}
