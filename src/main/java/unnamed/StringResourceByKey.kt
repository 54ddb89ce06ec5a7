package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/** A text the app gets by its translation key. */
@Composable
fun stringResourceByKey(key: String): String = StringResources.getStringByKey(LocalContext.current, key)
