/*
 * Draws a ColorInfo whose click calls onViewportSizePx. When resourceId holds a specified packed
 * offset, ColorInfo sits inside a Row that is padded at start and top by offsetX and offsetY of
 * that value. Otherwise ColorInfo takes cardSize directly and gets no padding.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun ColorBoxContent(
    resourceId: Long,
    inheritHeight: Boolean,
    cardSize: Modifier,
    onViewportSizePx: ViewportAction
) {

    // inheritHeight decides both this Row arrangement (End when true, Start when false) and the
    // flag passed on to ColorInfo.
    val gravity = if (inheritHeight) {
        Arrangement.End
    } else {
        Arrangement.Start
    }



    // 0x7FC000007FC00000 is the packed offset whose x and y are both unspecified.
    if (resourceId != 0x7FC000007FC00000L) {
        Row(
            modifier = cardSize.padding(start = offsetX(resourceId), top = offsetY(resourceId)),
            horizontalArrangement = gravity,
            verticalAlignment = Alignment.Top
        ) {
            ColorInfo(
                modifier = Modifier,
                onClick = { onViewportSizePx() },
                inheritHeight = inheritHeight,
            )
        }
    } else {
        // The unspecified case skips the Row, so cardSize applies to ColorInfo itself with no
        // offset padding.
        ColorInfo(
            modifier = cardSize,
            onClick = { onViewportSizePx() },
            inheritHeight = inheritHeight
        )
    }
}
