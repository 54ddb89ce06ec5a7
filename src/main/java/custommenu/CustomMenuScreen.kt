package custommenu

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The custom menu (CustomMenuFragment): a column for its rows over [viewModel]; nothing in the tree
 * names a row, so it holds none.
 */
@Composable
fun CustomMenuScreen(viewModel: CustomMenuViewModel) {
    Column(Modifier.fillMaxSize()) {}
}
