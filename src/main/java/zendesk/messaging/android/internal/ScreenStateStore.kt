/*
 * Keeps one process-wide record of which messaging screen is visible, and exposes it as a
 * read-only flow that starts as null.
 */
package zendesk.messaging.android.internal

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import os.MessagingScreen

internal object ScreenStateStore {

    private val mutableCurrentlyVisibleScreen = MutableStateFlow<MessagingScreen?>(null)
    internal val currentlyVisibleScreen: StateFlow<MessagingScreen?>
        get() = mutableCurrentlyVisibleScreen

    /**
     * The last screen to call this replaces any earlier one.
     */
    internal fun MessagingScreen.setAsVisibleMessagingScreen() {
        mutableCurrentlyVisibleScreen.value = this
    }

    internal fun MessagingScreen.clearAsVisibleMessagingScreen() {
        // Clears only when this screen is still the current one. A late clear from an older screen
        // cannot wipe a newer one.
        if (mutableCurrentlyVisibleScreen.value == this) {
            mutableCurrentlyVisibleScreen.value = null
        }
    }
}
