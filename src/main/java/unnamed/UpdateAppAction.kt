package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * The lobby's "update" action (update banner, forced update): opens the app's page in the store,
 * or on the web when no store app takes the link.
 */
class UpdateAppAction(private val receiver: LobbyActivityBase) : () -> Unit {
    override fun invoke() {
        val packageName = receiver.packageName
        try {
            receiver.launchActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            receiver.launchActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }
}
