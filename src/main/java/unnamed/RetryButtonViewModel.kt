/*
 * View model for a retry button. It exposes four one-shot Unit signals and a retry-state LiveData,
 * each through a read-only getter over the backing field. On creation it starts collecting
 * geoComplyData from the retry flow source on the background dispatcher and passes each value to
 * RetryAttemptsCollector. The collection is tied to viewModelScope, so it is cancelled when the
 * view model is cleared.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlin.Unit
import kotlinx.coroutines.launch

class RetryButtonViewModel(
  val accountRepository: AccountRepository,
  val statusSource: StatusSource,
  val scheduler: Scheduler,
  retryFlowSource: RetryFlowSource,
  val errorMapper: ErrorMapper,
) : BaseViewModel4() {

  /**
   * Unless given, the attempt limit defaults to 3.
   */
  data class RetryButtonState(val currentAttemptNumber: Int, val maxAttemptsNumber: Int = 3)

  val _retrySignal = SingleLiveEvent<Unit>()
  val retrySignal: SingleLiveEvent<Unit>
    get() = _retrySignal

  val _reportSignal = SingleLiveEvent<Unit>()
  val reportSignal: SingleLiveEvent<Unit>
    get() = _reportSignal

  val _navigateSignal = SingleLiveEvent<Unit>()
  val navigateSignal: SingleLiveEvent<Unit>
    get() = _navigateSignal

  val _dismissSignal = SingleLiveEvent<Unit>()
  val dismissSignal: SingleLiveEvent<Unit>
    get() = _dismissSignal

  /**
   * Starts as null, so observers must handle the state before the first attempt is posted.
   */
  val _retryState = PostableLiveData<RetryButtonState>(null)
  val retryState: PostableLiveData<RetryButtonState>
    get() = _retryState

  init {
    // Collects the retry attempts on the background dispatcher.
    viewModelScope.launch(retryFlowSource.dispatchers.background()) {
      // Values come from statusProvider's geoComplyData. The collector receives this view model to
      // post its results.
      retryFlowSource.statusProvider.geoComplyData.collect(RetryAttemptsCollector(this@RetryButtonViewModel)::invoke)
    }
  }
}
