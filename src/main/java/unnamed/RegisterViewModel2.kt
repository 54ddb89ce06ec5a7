package unnamed

import androidx.lifecycle.viewModelScope
import com.pelvevan.domain.models.auth.RegisterDataBundle

class RegisterViewModel2(
    val router: PersonalInfoFieldMapper,
    val bundle: RegisterDataBundle,
    val tracker: SessionHolder,
    val settings: EventSink2,
    val sessionStore: AddressFormViewModel,
    val dispatchers: FeatureFlags,
) : BaseViewModel4() {

    /**
     * These re-expose sessionStore's views under register-screen names; each holds the same object
     * as its source.
     */
    val loadingState = sessionStore.fieldVisibilityState
    val submitEnabled = sessionStore.addressPrefillView
    val fieldErrors = sessionStore.suggestionsView
    val countries = sessionStore.dateRangeView
    val jobTitles = sessionStore.regionSelectionView
    val employers = sessionStore.countrySelectionView
    val salaryRanges = sessionStore.refreshEventView
    val events = SingleLiveEvent<RegisterEvent>()
    /**
     * eventsSource and errorsSource are the same instances as events and errors.
     */
    val eventsSource = events
    val errors = SingleLiveEvent<Throwable>()
    val errorsSource = errors

    init {
        val scope = viewModelScope
        // Work starts at construction and is bound to viewModelScope, so it is cancelled when the
        // view model is cleared.
        launchTask(
            scope,
            SessionStoreTask(sessionStore, null),
            null,
            null,
            SessionStoreScopedTask(sessionStore, scope, null),
        )
    }

    sealed class RegisterEvent {
        object Cancelled : RegisterEvent()

        object Submitted : RegisterEvent()
    }
}
