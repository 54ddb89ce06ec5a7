/*
 * Builds a coroutine block that calls runSync on the source with null.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

fun repositorySyncCoroutine(source: SyncSource): suspend CoroutineScope.() -> Unit = {
    runSync(source, null)
}
