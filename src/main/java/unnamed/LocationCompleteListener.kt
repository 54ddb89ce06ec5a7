/*
 * Bridges a location task callback into a suspended coroutine, which it resumes with a validation
 * result. On completion it launches on the view model's job handle: a usable current location is
 * validated, logged and returned; otherwise the last known location is requested and handled the
 * same way, and ValueBox(null) is returned when that is missing too.
 */
package unnamed

import android.location.Location
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.resume

class LocationCompleteListener<TResult : Any>(
    private val viewModel: LocationStatusProviderImpl,
    private val continuation: CancellableContinuation<ValueBox<Boolean?>>
) : OnCompleteListener<Location> {

    override fun onComplete(task: Task<Location>) {
        viewModel.jobHandle.launch {
            // A failed task and a successful task with a null result both take the fallback path.
            val currentLocation = if (task.isSuccessful) task.result else null;
            Timber.e("[LocationStatusProviderImpl][Get current location] completed $currentLocation");
            if (currentLocation == null) {
                // No current fix: fall back to the last known location
                viewModel.fusedClient.lastLocation.addOnCompleteListener { lastTask ->
                    viewModel.jobHandle.launch {
                        // A failed fallback task is handled the same as a null result.
                        val location: Location? = if (lastTask.isSuccessful) lastTask.result else null;
                        Timber.e("[LocationStatusProviderImpl][Get current location] last location completed $location");
                        if (location == null) {
                            // Each resume checks isActive, so a continuation the caller has
                            // already cancelled is not resumed.
                            if (continuation.isActive) {
                                continuation.resume(ValueBox(null));
                            }
                        } else {
                            // On this path the analytics event is logged before validation, the
                            // reverse of the direct path.
                            viewModel.logLocationAnalyticsEvent(location);
                            val result: ValueBox<Boolean?> = viewModel.validateLocation(location);
                            if (continuation.isActive) {
                                continuation.resume(result);
                            }
                        }
                    }
                }

            } else {
                val result: ValueBox<Boolean?> = viewModel.validateLocation(currentLocation);
                viewModel.logLocationAnalyticsEvent(currentLocation);
                if (continuation.isActive) {
                    continuation.resume(result);
                }
            }
        }
    }
}
