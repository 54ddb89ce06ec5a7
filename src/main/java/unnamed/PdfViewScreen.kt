/*
 * Shows a downloaded PDF in Compose. The view model's state supplies an optional file name for a
 * header and the file's Uri. PdfPages opens that Uri as a read-only descriptor and a PdfRenderer,
 * remembered per Uri, and shows a spinner while there is no renderer or the page count is still 0.
 * Once a count is known, a lazy column composes PdfPage for each index, and PdfPage renders its
 * bitmap on the IO dispatcher while holding the renderer's lock.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.pelvevan.app.screens.pdf.PdfViewFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The PDF screen: a progress indicator until the download is ready, then its pages one below the other. */
@Composable
fun PdfViewScreen(fragment: PdfViewFragment) {
    // Collected as Compose state, so each new state from the view model recomposes both the header
    // and the pages.
    val state by fragment.viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize()) {
        // A null or blank name, such as "  ", shows no header at all.
        state.fileNameWithOptionalExtension?.takeIf { it.isNotBlank() }?.let {
            Text(it, Modifier.padding(16.dp))
        }
        PdfPages(state.pdfUri)
    }
}

@Composable
private fun PdfPages(uri: Uri?) {
    val context = LocalContext.current
    // A file that cannot be opened leaves the screen waiting, as without a file.
    val renderer = remember(uri) {
        // Either step failing yields null. A failed open gives no descriptor, and a failed
        // PdfRenderer constructor closes the descriptor it was handed before returning null.
        uri?.let { runCatching { context.contentResolver.openFileDescriptor(it, "r") }.getOrNull() }
            ?.let { pfd -> runCatching { PdfRenderer(pfd) }.onFailure { runCatching { pfd.close() } }.getOrNull() }
    }
    DisposableEffect(renderer) { PdfRendererHandle(renderer) }
    // The state is rebuilt with 0 whenever the renderer changes, so a new file shows the spinner
    // until its own count is loaded.
    val pageCount = remember(renderer) { mutableStateOf(0) }
    LaunchedEffect(renderer) { PdfPageCountLoader(renderer, pageCount).load() }
    // The spinner stays for as long as the count stays 0, exactly as when there is no file.
    if (renderer == null || pageCount.value == 0) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        return
    }
    LazyColumn(
        Modifier.fillMaxWidth().testTag("PdfViewContent"),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Only indexes 0 to count minus 1 exist, and each is composed only as it scrolls into
        // view.
        items(pageCount.value) { index -> PdfPage(context, renderer, index) }
    }
}

@Composable
private fun PdfPage(context: Context, renderer: PdfRenderer, index: Int) {
    // Starts at null and restarts when the renderer or index changes. For example, page 3 shows a
    // small spinner until its bitmap arrives.
    val bitmap by produceState<Bitmap?>(null, renderer, index) {
        // The renderer opens one page at a time.
        value = withContext(Dispatchers.IO) { synchronized(renderer) { PdfPageRenderer(context, renderer, index).render() } }
    }
    // Copied to a local so the null check can smart-cast, which a delegated property does not
    // allow.
    val page = bitmap
    if (page == null) {
        Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    } else {
        // The per-index tag, such as PdfViewPage_0, lets UI tests find each page.
        Image(page.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxWidth().testTag("PdfViewPage_$index"))
    }
}
