/*
 * Shows the customer card: it collects the view model's state, and when the code is not empty it
 * shows the bitmap that QrBitmapLoader produces for it above the code as text. While the code is
 * empty the column stays blank.
 */
package unnamed

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/** The customer card: the player's code as a scannable image with the code under it. */
@Composable
fun CustomerCardContent(viewModel: CustomerCardViewModel) {
    // collectAsState recomposes this screen whenever the view model publishes a new state.
    val state by viewModel.stateFlow.collectAsState()
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // An empty code skips both the image and the text, so nothing shows until a code arrives.
        if (state.image.isNotEmpty()) {
            // Keying on the code resets the remembered bitmap and scope when the code changes, so
            // the new code's image is loaded instead of the old one staying.
            key(state.image) {
                // Starts as null, so no image is drawn until the loader, which is handed this
                // holder, sets a bitmap.
                val bitmap = remember { mutableStateOf<Bitmap?>(null) }
                val scope = rememberCoroutineScope()
                // With Unit as its key, the effect runs once per keyed block, which means once for
                // each distinct code.
                LaunchedEffect(Unit) { QrBitmapLoader(512, bitmap, state.image).load(scope) }
                // While the holder is still null, nothing takes the image's place.
                bitmap.value?.let {
                    Image(bitmap = it.asImageBitmap(), contentDescription = null, modifier = Modifier.size(240.dp).testTag("CustomerCardCode"))
                }
            }
            // The code text is shown even while its image is still loading.
            Text(text = state.image, modifier = Modifier.testTag("CustomerCardNumber"), color = AppTheme.colors.textPrimary, style = AppTheme.typography.title)
        }
    }
}
