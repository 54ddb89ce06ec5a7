package unnamed

import android.view.inputmethod.ExtractedText
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner

/**
 * Set this handler to handle user "back" presses for full takeover composables (i.e. full-screen
 * dialogs) while [enabled] is true.
 */
@Composable
fun BackHandler(enabled: Boolean, onBack: () -> Unit) {
    // Safely update the current `onBack` when it changes
    val currentOnBack by rememberUpdatedState(onBack)

    // Remember in Composition a back callback that calls the `onBack` lambda
    val backCallback = remember {
        // Created once with the initial enabled value. It reads currentOnBack, so a new lambda
        // takes effect without re-registering.
        object : OnBackPressedCallback(enabled) {
            override fun handleOnBackPressed() {
                currentOnBack()
            }
        }
    }

    // Keep the callback's enabled state in sync with `enabled`
    SideEffect { backCallback.isEnabled = enabled }

    // Throws IllegalStateException when no dispatcher owner is provided.
    val backDispatcher = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
        "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
    }.onBackPressedDispatcher
    val lifecycleOwner = LocalLifecycleOwner.current

    // If `lifecycleOwner` or `backDispatcher` changes, dispose and reset the effect
    DisposableEffect(lifecycleOwner, backDispatcher) {
        // Tied to lifecycleOwner, the callback only receives presses while that lifecycle is at
        // least STARTED.
        backDispatcher.addCallback(lifecycleOwner, backCallback)

        // Unregisters when leaving composition or when the keys change, so no stale callback
        // remains.
        onDispose { backCallback.remove() }
    }
}

/**
 * Builds an ExtractedText that covers the whole text and carries its selection.
 */
fun BonusInfo.toExtractedText(): ExtractedText {
    val bonusInfoText = text
    val extractedText = ExtractedText()
    extractedText.text = bonusInfoText
    extractedText.startOffset = 0
    extractedText.partialEndOffset = bonusInfoText.length
    extractedText.partialStartOffset = -1 // -1 means no partial update.

    extractedText.selectionStart = selection.start
    extractedText.selectionEnd = selection.end
    // The text is flagged single-line only when it has no newline.
    extractedText.flags = if (bonusInfoText.contains('\n')) {
        0
    } else {
        ExtractedText.FLAG_SINGLE_LINE
    }

    return extractedText
}
