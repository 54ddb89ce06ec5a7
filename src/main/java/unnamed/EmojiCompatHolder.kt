/*
 * Holds one shared EmojiReadiness: ready is observeReady() when d.d() is true, otherwise null.
 */
package unnamed

import androidx.emoji2.text.d

object EmojiCompatHolder {
    val emojiConfig: EmojiReadiness = EmojiReadiness().apply {
        ready = if (d.d()) {
            this.observeReady()
        } else {
            null
        }
    }
}
