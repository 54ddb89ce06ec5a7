package unnamed

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.StateFlow

interface PushHandler {
  /**
   * Returns a Boolean reporting whether the message was handled.
   */
  fun handleRemoteMessage(appContext: Context, remoteMessage: RemoteMessage): Boolean
  fun storeValue(key: String, value: String)

  fun reset()
  /** Hands a new FCM registration token to the push SDK. */
  fun onNewToken(context: Context, token: String)
  fun getSession(): StateFlow<Int>
}
