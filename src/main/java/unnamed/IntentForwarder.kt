/*
 * Broadcast receiver that forwards each received Intent into a channel with trySend, which returns
 * at once because onReceive cannot suspend.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.channels.SendChannel

internal class IntentForwarder(private val channel: SendChannel<Any?>) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        channel.trySend(intent)
    }
}
