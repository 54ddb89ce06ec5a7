package unnamed

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import timber.log.Timber

/** Runs [block] in the view model's scope with [onProgress] around it and a failure to [onError]. */
fun ViewModel.launchWithProgress(
    onProgress: ((Boolean) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    context: CoroutineContext? = null,
    block: suspend (CoroutineScope) -> Unit,
): Job = ViewModelLaunchers.launchWithProgress(this, onProgress, onError, context, block)

/** Whether the whole of [value] matches [regex]; no value matches nothing. */
fun matchesRegex(value: String?, regex: String): Boolean = value != null && Regex(regex).matches(value)

/** The registration's polls: each runs until [cancelAll] stops every one of them. */
class CoroutineRepository {
    private val jobs = mutableListOf<Job>()

    fun <T> launchCollect(scope: CoroutineScope, source: Flow<T>, onEach: suspend (T) -> Unit): Job =
        scope.launch { source.collect { onEach(it) } }.also { job -> synchronized(jobs) { jobs.add(job) } }

    fun cancelAll() = synchronized(jobs) {
        jobs.forEach { it.cancel() }
        jobs.clear()
    }
}

/** Tells the app's analytics of a finished registration; here its log. */
class RegistrationTracker {
    fun trackRegistered(customerId: Long) = Timber.i("registration: player $customerId registered")
    fun trackFinished() = Timber.i("registration: ended without a player")
}

/** What the app does once the player is signed in: nothing waits, or the action it waits for. */
enum class PendingAction { NONE, DEPOSIT }

/** The action to run once sign-in completes. */
class LoginStateRepository {
    var pendingAction: PendingAction = PendingAction.NONE
        private set

    fun setPendingAction(action: PendingAction) {
        pendingAction = action
    }
}

/** The device's biometric sign-in, which the registration offers where the device has it. */
class BiometricProvider(context: Context) {
    val manager: BiometricManager = BiometricManager.from(context)
}

/** Google sign-in's registration callback as the registration hands it on. */
interface GoogleRegistrationApi {
    /** The registered player's id, or null when the registration goes on in further steps. */
    suspend fun registerWithGoogle(code: String, state: String): Long?
}

class SocialAuthInteractor(val api: GoogleRegistrationApi)

class ContentRepository
class AuthResultRepository
class AnalyticsController
class AppEventLogger

/** Goes to [step] of the registration (in [configurationId] when given), as the back button asks. */
fun DynamicRegistrationViewModel.navigateToStep(configurationId: Long?, step: Long) =
    launchWithProgress(::setGlobalProgressVisibility, ::triggerError) {
        updateStatesWithData(repository.changeStep(registrationId, step, configurationId), 0)
    }
