/*
 * Process-wide registries for change listeners and for holders of loading-counter listeners.
 */
package unnamed

object SessionRegistries {
    @JvmField
    val changeListenerRegistry = Registry<ChangeListener>()

    @JvmField
    val loadingCounterRegistry = Registry<ListenerHolder<LoadingCounterListener>>()
}
