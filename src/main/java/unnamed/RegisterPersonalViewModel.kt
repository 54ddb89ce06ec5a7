package unnamed

import androidx.lifecycle.viewModelScope
import com.pelvevan.domain.models.auth.RegisterDataBundle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The registration's personal-details step (RegisterPersonalFragment): its fields are the brand's
 * registration fields in the address form ([sessionStore]), started from the registration's
 * bundle (PersonalDataSaver); the address line is looked up as it is typed, and the step's values
 * go back into the bundle when every shown field passes ([submit]).
 */
class RegisterPersonalViewModel(
    val router: PersonalInfoFieldMapper,
    val bundle: RegisterDataBundle,
    val tracker: SessionHolder,
    val settings: EventSink2,
    val sessionStore: AddressFormViewModel,
    val dispatchers: FeatureFlags,
) : BaseViewModel4() {

    /**
     * These re-expose sessionStore's states (the address form's) under the names of what they
     * hold; each is the same object as its source.
     */
    val initFields = sessionStore.fieldVisibilityState
    val prefill = sessionStore.prefillState
    val addressSuggestions = sessionStore.suggestionsState
    val dateOfBirthRange = sessionStore.dateRangeState
    val provinceList = sessionStore.regionListState
    val genderList = sessionStore.genderListState
    val refresh = sessionStore.refreshState
    val events = SingleLiveEvent<RegisterEvent>()
    /** The fields could not be started (RegisterInitErrorHandler's name). */
    val initErrors = FlowState<Throwable>()
    /**
     * eventsSource and errorsSource are the same instances as events and errors.
     */
    val eventsSource = events
    val errorsSource = errors

    init {
        val scope = viewModelScope
        // Work starts at construction and is bound to viewModelScope, so it is cancelled when the
        // view model is cleared.
        scope.launch {
            DelayedRetrySuspendLambda(sessionStore).invoke().collectLatest { SessionStoreScopedTask(sessionStore).invoke(it) }
        }
    }

    /**
     * The next button's work (PersonalDetailsHandler, SubmitFormTask): with every shown field
     * passing, the values the player entered or changed go into the bundle and the step is done;
     * otherwise each field shows its result and nothing is kept.
     */
    fun submit(): Boolean {
        if (!sessionStore.validateAll()) return false
        for (key in sessionStore.fieldValues.keys) {
            sessionStore.getFormattedFieldValue<Any>(key)?.let { bundle.personalData[key] = it }
        }
        events.setValue(RegisterEvent.Submitted)
        return true
    }

    /** A picked field was tapped: its picker, opened at the field's value. */
    fun onAction(key: FieldKey) = sessionStore.updateSelectionState(key, sessionStore.fieldValues[key]?.value)

    /** The player typed or picked [value] for [key]; the address line is looked up as it is typed and checked at the end. */
    fun onField(key: FieldKey, value: Any) = sessionStore.setFieldValue(key, value, key != FieldKey.AddressLine)

    /** One of the address service's matches was picked: it fills the address's fields. */
    fun onAddressPicked(address: CardItem) {
        viewModelScope.launch { sessionStore.onAddressResolved(address) }
    }

    sealed class RegisterEvent {
        object Cancelled : RegisterEvent()

        object Submitted : RegisterEvent()
    }
}
