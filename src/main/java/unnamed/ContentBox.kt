/*
 * ContentBox fills all available space and draws ContentBoxBody with the given state and
 * visibility. snapToCorner is a separate helper: it picks one of four corner offsets from where
 * the position lies against the midlines, copies that corner's value into the position and returns
 * the chosen corner.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ContentBox(
    visible: Boolean,
    state: ContentState,
) {
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        ContentBoxBody(state, visible)
    }
}

/**
 * Переносит позицию в угол той четверти, в которой она сейчас лежит,
 * и возвращает этот угол.
 * */
fun snapToCorner(
    position: OffsetState,
    height: Float,
    width: Float,
    bottomEnd: OffsetState,
    bottomStart: OffsetState,
    topEnd: OffsetState,
    topStart: OffsetState,
): OffsetState {
    // Both checks are strict, so a point exactly on a midline goes to the top or start side. For
    // example, with height 800, width 400 and position (300, 500): 500 > 400 and 300 > 200, so
    // bottomEnd is chosen.
    return if (position.value.y > height / 2) {
        if (position.value.x > width / 2) {
            position.value = bottomEnd.value
            bottomEnd
        } else {
            position.value = bottomStart.value
            bottomStart
        }
    } else {
        if (position.value.x > width / 2) {
            position.value = topEnd.value
            topEnd
        } else {
            position.value = topStart.value
            topStart
        }
    }
}
