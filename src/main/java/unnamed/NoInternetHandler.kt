/*
 * Starts the no-internet activity each time the online stream reports false. True does nothing
 * here.
 */
package unnamed

import android.content.Intent
import com.pelvevan.app.screens.nointernet.NoInternetActivity

class NoInternetHandler(private val receiver: LobbyActivityBase) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (!p1) {
            receiver.launchActivity(Intent(receiver, NoInternetActivity::class.java))
        }
    }
}
