package unnamed

/** The tracking consent's repository that ViewModelFactory resolves for BooleanViewModel. */
interface TrackingRepository
