package unnamed

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

interface PushHandler {
  /**
   * Returns a Boolean reporting whether the message was handled.
   */
  fun handleRemoteMessage(appContext: Context, remoteMessage: RemoteMessage): Boolean
  fun storeValue(key: String, value: String)

  fun reset()
  fun showNotification(context: Context, message: String)
  fun getSession(): CoroutineScopeProvider
}
