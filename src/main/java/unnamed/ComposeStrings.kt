package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/** Texts for composables that name their string by translation key rather than by resource id. */
object ComposeStrings {
    @Composable
    fun getNamed(key: String): String = StringResources.getStringByKey(LocalContext.current, key)
}
