package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens links outside the app: an e-mail to an address, with its subject filled in. */
class LinkHandler(private val context: Context) {

    /** Opens the mail app on a new e-mail to [address] about [subject]; nothing when no app takes it. */
    fun openEmail(address: String, subject: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(intent) }
    }
}
