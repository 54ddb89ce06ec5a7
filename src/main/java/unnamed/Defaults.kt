/*
 * A static composition local that holds an optional function and is null unless provided.
 */
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object Defaults {

    val nullProvider: ProvidableCompositionLocal<(() -> Any?)?> = staticCompositionLocalOf { null }
}
