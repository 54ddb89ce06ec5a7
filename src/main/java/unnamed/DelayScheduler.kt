package unnamed

/** Marker type: the dispatchers that can delay (ExecutorDispatcher, MainDispatcherBase) and the [AuthDataSource] that SettingsHolder, NonNullHolder and DependencyHolder2 keep. */
interface DelayScheduler
