/*
 * View model for a location check screen: it observes location status from the interactor's
 * repository and turns each status into a screen state or a one-shot event. The first status
 * always becomes a screen state, while later statuses with every requirement met post success
 * instead. The last status is kept so a retry can choose its event without another lookup. The
 * first exit starts observing; later exits refresh the dialog manager's source, and errors there
 * show the error dialog.
 */
package unnamed

import com.pelvevan.domain.models.AppError
import timber.log.Timber

class LocationCheckViewModel(
    private val locationInteractor: LocationInteractor,
    private val dialogManager: DialogManager,
    private val locationPreferences: LocationPreferences
) : BaseViewModel4() {

    private val stateLiveData = PostableLiveData<LocationStatusViewStrategy>()
    val state = stateLiveData

    private val successEvent = SingleLiveEvent<Unit>()
    val success = successEvent

    private val requirementsErrorEvent = SingleLiveEvent<Throwable>()
    val requirementsError = requirementsErrorEvent

    val showRequirements = SingleLiveEvent<Boolean>()

    /** The sheet's link to the requirements screen. */
    fun showRequirements() = showRequirements.post(true)


    private val retryEvent = SingleLiveEvent<Boolean>()
    val retry = retryEvent

    private var locationStatus: LocationCheckResult.CheckRequirements? = null
    /**
     * Stays true until the first status arrives; it decides both what onExit does and whether an
     * all-met status becomes success.
     */
    private var firstLoad = true

    override fun onExit() {
        if (firstLoad)
            requestLocationStatus()
        else
            launch(
                onError = this::showErrorDialog
            ) {
                dialogManager.source.refresh()
            }
    }

    fun requestLocationStatus() {
        observe(
            locationInteractor.locationRepository.observeStatus(true),
            onError = ::onLocationCheckRequirementsError,
            onEach = ::onLocationCheckRequirements
        )
    }

    private fun onLocationCheckRequirementsError(error: Throwable) {
        Timber.d(error, "[AccessLocationIssueViewModel] observe location status error")
        launch(
            onError = this::showErrorDialog
        ) {
            showLocationServicesErrorAlert()
        }
    }

    /** The location services could not be read: the screen shows its location services notice. */
    private fun showLocationServicesErrorAlert() = stateLiveData.post(LocationStatusViewStrategy.Pending)

    private fun onLocationCheckRequirements(status: LocationCheckResult.CheckRequirements) {
        locationStatus = status

        // Example: a first status with all requirements met posts Fulfilled; a later identical
        // status posts success instead.
        if (!firstLoad && status.allRequirementsMet) {
            successEvent.post(Unit)
        } else {
            // Missing Play Services is checked first, so a status missing all three requirements
            // posts Pending rather than Unfulfilled.
            val state = when {
                !status.playServicesAvailable -> LocationStatusViewStrategy.Pending
                // Unfulfilled carries whatever locationPreferences.load returns at this moment.
                !status.permissionGranted || !status.locationEnabled -> LocationStatusViewStrategy.Unfulfilled(locationPreferences.load())
                else -> LocationStatusViewStrategy.Fulfilled
            }
            stateLiveData.post(state)
        }

        firstLoad = false
    }

    /** The screen's retry: the last status decides what the screen shows next. */
    fun onRetryClicked() = emitRequirementsState()

    fun emitRequirementsState() {
        // Returns at once, posting nothing, until a status has arrived.
        with(locationStatus ?: return) {
            when {
                // Permission is checked before the location setting, so only one event is posted
                // per call; missing Play Services, checked last, is never taken as a success.
                !permissionGranted -> requirementsErrorEvent.post(AppError.GeoComplyError.MissingLocationPermissions)
                !locationEnabled -> retryEvent.post(true)
                !playServicesAvailable -> stateLiveData.post(LocationStatusViewStrategy.Pending)
                else -> successEvent.post(Unit)
            }
        }
    }
}
