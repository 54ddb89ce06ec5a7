package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Clickable that drops the clicks that come within [debounceMillis] of the last one it let
 * through, so a double tap does not run [onClick] twice.
 */
fun Modifier.debouncedClickable(
    debounceMillis: Long = 600L,
    onClick: () -> Unit,
): Modifier = composed {
    var lastClick by remember { mutableLongStateOf(0L) }
    clickable {
        val now = System.currentTimeMillis()
        if (lastClick == 0L || now - lastClick >= debounceMillis) {
            lastClick = now
            onClick()
        }
    }
}

/** [debouncedClickable] under the name some screens use. */
fun Modifier.debounceClickable(debounceMillis: Long = 600L, onClick: () -> Unit): Modifier =
    debouncedClickable(debounceMillis, onClick)

/** [debouncedClickable] under the name some screens use. */
fun Modifier.singleClickable(onClick: () -> Unit): Modifier = debouncedClickable(onClick = onClick)

/** [debouncedClickable] under the name some screens use. */
fun Modifier.clickableWithDebounce(debounceMillis: Long = 600L, onClick: () -> Unit): Modifier =
    debouncedClickable(debounceMillis, onClick)

/** The tag that UI tests and automation find a view by. */
fun Modifier.automationTag(tag: String): Modifier = testTag(tag)

/** [automationTag] under the names some screens use. */
fun Modifier.screenTag(tag: String): Modifier = testTag(tag)

fun Modifier.withTestTag(tag: String): Modifier = testTag(tag)

/** [automationTag] when there is a tag; no tag leaves the modifier as it is. */
fun Modifier.optionalTestTag(tag: String?): Modifier = if (tag == null) this else testTag(tag)

/** Padding on every side, in dp. */
fun Modifier.themedPadding(all: Float): Modifier = padding(all.dp)

fun Modifier.themedPadding(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): Modifier =
    padding(horizontal = horizontal, vertical = vertical)

fun Modifier.themedSize(size: Dp): Modifier = size(size)
