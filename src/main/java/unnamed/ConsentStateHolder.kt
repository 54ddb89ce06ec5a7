/*
 * Builds its state from null only after ensuring the state runtime is initialized.
 */
package unnamed

class ConsentStateHolder {
    val state: StateValue

    init {
        StateRuntime.ensureInitialized()
        state = MutexFactory.create(null)
    }
}
