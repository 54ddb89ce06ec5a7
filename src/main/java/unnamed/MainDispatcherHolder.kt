/*
 * Delays use CoroutineDispatchers.Main only when the kotlinx.coroutines.main.delay property is
 * "true" and Main is a DelaySupport. Otherwise they use DefaultDelayExecutor.
 */
package unnamed

object MainDispatcherHolder {
    val mainDispatcher: DelaySupport = if (readMainDelayProperty()?.toBoolean() == true)
        CoroutineDispatchers.Main as? DelaySupport ?: DefaultDelayExecutor else DefaultDelayExecutor

    private fun readMainDelayProperty(): String? = try {
        System.getProperty("kotlinx.coroutines.main.delay")
    } catch (e: SecurityException) {
        null
    }
}
