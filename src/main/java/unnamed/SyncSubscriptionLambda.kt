/*
 * Runs the sync action only while purchases are active, and returns any thrown exception wrapped
 * in a Result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SyncSubscriptionLambda(private val purchaseManager: HomeViewModel) {
    suspend operator fun CoroutineScope.invoke() = runCatching {
        if (purchaseManager.purchases.isActive()) {
            purchaseManager.syncAction.execute()
        }
    }
}
