/*
 * Loads service keys from the keys cache source when variant is non-empty, or else from the
 * database path args/android/keys. It drops null values, then uses the keys to configure sign-in,
 * Sentry, push and attribution, saves and registers them, and marks readiness last. Each step
 * suspends in turn, so a thrown error stops every later step, readiness included.
 */
package unnamed

import com.google.firebase.Firebase
import com.google.firebase.database.database
import kotlinx.coroutines.tasks.await

internal class FetchRemoteKeys(
    private val variant: String,
    private val args: String,
    private val dependencies: RemoteDependencies
) {
    suspend operator fun invoke() {
        val map = if (variant.isNotEmpty()) {
            dependencies.keysCache.source.load()
        } else {
            val snapshot = Firebase.database.getReference("$args/android/keys").get().await()
            snapshot.children.mapNotNull { child ->
                val key = child.key
                val value = child.value
                if (key != null && value != null) key to value else null
            }.toMap()
        }

        val keys = map.mapNotNull { (key, value) -> if (value != null) key to value else null }.toMap()

        // A missing key becomes the text "null" through toString rather than an error, and that
        // text is passed on.
        val signinClientId = keys["google_signin_backend_client_id"].toString()
        dependencies.googleSignIn.setClientId(signinClientId)

        dependencies.sentry.setDsn(keys["sentry_dsn"].toString())
        dependencies.keysStore.save(keys)
        dependencies.keyRegistry.update(keys)

        val xtremePushAppKey = keys["xtremepush_app_key"].toString()
        val xtremepushSenderId = keys["xtremepush_sender_id"].toString()
        dependencies.xtremePush.init(xtremePushAppKey, xtremepushSenderId)

        val appsflyerDevKey = keys["appsflyer_dev_key"].toString()
        dependencies.appsFlyer.start(appsflyerDevKey)

        dependencies.readiness.markReady()
    }
}
