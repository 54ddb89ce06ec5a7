/*
 * Places caller content in a top-arranged, horizontally centred column that scrolls vertically
 * with the caller's ScrollState.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun PaddedContentWrapper(
    modifier: Modifier,
    state: ScrollState,
    content: @Composable ColumnScope.() -> Unit
) {
    // Modifier order matters here: the 8 dp vertical padding sits outside the scroll container, so
    // it stays put while the content scrolls, and the caller's modifier wraps both.
    Column(
        modifier = modifier
            .padding(vertical = 8.dp)
            .height(IntrinsicSize.Max)
            .verticalScroll(state),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        content()
    }
}
