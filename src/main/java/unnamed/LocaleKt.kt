/*
 * Returns the first locale from the Configuration provided to the current composition.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import java.util.Locale

@Composable
fun currentLocale(): Locale {
    return LocalConfiguration.current.run {
        locales[0]
    }
}
