package unnamed

/** The view model ViewModelFactory builds for kind 1, with the yes/no it is given as parameter 0. */
class BooleanViewModel(
    val trackingRepository: TrackingRepository,
    val configSource: ConfigSource,
    val declineImmediately: Boolean,
) : BaseViewModel()
