/*
 * Draws BoxedContent. When the offset is specified, it goes inside a Box padded by the offset's
 * horizontal and vertical parts; otherwise it gets the modifier directly.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SizedBoxContent(offset: Long, modifier: Modifier) {
    // 9205357640488583168L is the packed value of an unspecified offset
    if (offset != 9205357640488583168L) {
        Box(
            modifier = modifier.padding(
                start = PackedOffset.horizontal(offset),
                top = PackedOffset.vertical(offset)
            )
        ) {
            BoxedContent()
        }
    } else {
        BoxedContent(modifier)
    }
}
