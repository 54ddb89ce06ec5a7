/*
 * Stand-in for the push SDK (not served) behind the app's PushHandler (the app's own PushHelper
 * runs on the SDK's internals, which are not in the build), also the SDK App.onCreate initializes
 * (ViewSource). It claims the messages that carry the
 * SDK's JSON "message" payload, keeps the push token it is handed and its configuration values.
 */
package stubs.push

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONException
import org.json.JSONObject
import unnamed.PushHandler
import unnamed.ViewSource

class PushSdk : PushHandler, ViewSource {
    var initialized = false
        private set
    var token: String? = null
        private set
    private val values = mutableMapOf<String, String>()
    private val session = MutableStateFlow(0)

    override fun handleRemoteMessage(appContext: Context, remoteMessage: RemoteMessage): Boolean {
        val payload = remoteMessage.data["message"]
        if (payload.isNullOrEmpty()) return false
        return try {
            JSONObject(payload)
            true
        } catch (e: JSONException) {
            false
        }
    }

    override fun initialize() {
        initialized = true
    }

    override fun storeValue(key: String, value: String) {
        values[key] = value
    }

    override fun reset() {
        session.value = 0
    }

    override fun onNewToken(context: Context, token: String) {
        this.token = token
    }

    override fun getSession(): StateFlow<Int> = session
}
