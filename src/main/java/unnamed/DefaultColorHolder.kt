package unnamed

import androidx.compose.runtime.compositionLocalOf

/**
 * A [androidx.compose.runtime.CompositionLocal] providing a default color.
 */
val defaultColorProvider = compositionLocalOf { Color2.Default }
