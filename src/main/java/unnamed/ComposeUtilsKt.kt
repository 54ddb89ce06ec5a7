/*
 * Compose helpers for flow collection tied to the lifecycle, string lookups cached by id and
 * arguments, and modifiers for click throttling and tags.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Collects a new collection only when the Compose [androidx.lifecycle.Lifecycle] is
 * within [androidx.lifecycle.Lifecycle.State.STARTED].
 * Whenever the [androidx.lifecycle.Lifecycle] state is no greater than [androidx.lifecycle.Lifecycle.State.CREATED],
 * collection is cancelled.
 *
 */
@Composable
fun <T> Flow<T>.collectWhenStarted(collector: (T) -> Unit) {
    val flow = this
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle
    // Keyed on flow and lifecycle, so collection restarts when either changes; repeatOnLifecycle
    // cancels the block below STARTED and starts it again when the lifecycle returns to STARTED.
    LaunchedEffect(flow, lifecycle) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // The collector runs on the main thread, with no extra dispatch when it is already
            // there.
            withContext(Dispatchers.Main.immediate) {
                flow.collect(collector)
            }
        }
    }
}

@Composable
fun stringResource(@StringRes stringResId: Int, vararg formatArgs: Any?): String {
    val context = LocalContext.current
    // The arguments are turned into a list because arrays compare by identity; a list compares by
    // contents, so equal values reuse the cached string.
    return remember(stringResId, formatArgs.toList()) {
        if (formatArgs.isEmpty()) StringResources.getString(context, stringResId) else StringResources.getString(context, stringResId, *formatArgs)
    }
}

@Composable
fun formatStringResource(stringId: String, vararg formatArgs: Any?): String {
    val context = LocalContext.current
    return remember(stringId, formatArgs.toList()) {
        StringResources.getStringByKey(context, stringId, *formatArgs)
    }
}

@Composable
@ReadOnlyComposable
fun stringResourceOrDefault(stringId: String, default: String, vararg formatArgs: Any?): String {
    val context = LocalContext.current
    val result = StringResources.getStringByKey(context, stringId, *formatArgs)
    // A result equal to the key counts as not found, so for an unknown key "x" the result is "x"
    // and default is returned.
    return if (result == stringId) default else result
}

fun Modifier.throttleClick(debounceDelay: Long, onClick: () -> Unit): Modifier {
    return this.debouncedClickable(debounceDelay, onClick)
}

fun Modifier.throttleClickDefault(onClick: () -> Unit): Modifier {
    // Uses a fixed delay of 600 ms.
    return this.debouncedClickable(600L, onClick)
}

fun Modifier.taggedSemantics(tag: String?): Modifier {
    // A null, empty or whitespace-only tag leaves the modifier unchanged.
    return if (tag == null || tag.isBlank()) {
        this
    } else {
        this.semantics(mergeDescendants = false) { }
            .testTag(tag)
            .then(TagCarrier(tag))
    }
}
