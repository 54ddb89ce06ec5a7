/*
 * Returns a true state at once when d.a().c() equals 1. Otherwise it returns a false state, which
 * the EmojiInitCallback registered through h() sets to true when its b() runs.
 */
package unnamed

import androidx.emoji2.text.d

class EmojiReadiness {
    var ready: State<Boolean>? = null

    fun observeReady(): State<Boolean> {
        val emoji = d.a()
        if (emoji.c() == 1) {
            return BooleanValue(true)
        } else {
            val bf = MutableStateFactory.create(false)
            emoji.h(EmojiInitCallback(bf, this))
            return bf
        }
    }
}
