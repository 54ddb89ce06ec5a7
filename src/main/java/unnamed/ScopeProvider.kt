package unnamed

interface ScopeProvider {
    /**
     * The flag each implementation keeps (ObservableFlagHolder mirrors every change into it).
     */
    val flagState: kotlinx.coroutines.flow.StateFlow<Boolean?>
}
