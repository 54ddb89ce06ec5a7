/*
 * Launches an activity-result request by key: a key with a known request code is dispatched with
 * the contract and input while the key is marked pending, and an unknown key is passed to the
 * error reporter with a message.
 */
package unnamed

class RegistryLauncher(
    private val registry: ActivityRegistry,
    private val key: String,
    private val contract: IntentContract<Any?, Any?>
) : ResultCallback2<Any?>() {
    override fun accept(input: Any?) {
        val requestCode = registry.keyToRequestCode[key]
        if (requestCode != null) {
            registry.pendingKeys.add(key)
            try {
                registry.dispatch(requestCode, contract, input)
                return
            } catch (e: Exception) {
                // Removing the pending mark means a failed dispatch leaves no stale key before the
                // exception is rethrown.
                registry.pendingKeys.remove(key)
                throw e
            }
        }
        ErrorReporter.report(
            contract,
            "Attempting to launch an unregistered ActivityResultLauncher with contract ",
            " and input ",
            input,
            ". You must ensure the ActivityResultLauncher is registered before calling launch()."
        )
    }
}
