/*
 * Provides an image loader factory as a composition local, built from the context and placeholder
 * locals. The factory is null when no full-screen loading local is present.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

val LocalImageLoader = ProvidableValue {
    val context = LocalContext.currentValue
    val lightPlaceholder = TypographyKeys.LocalLightPlaceholder.currentValue
    val fullScreenLoading = FullScreenLoadingLocals.LocalFullScreenLoading.currentValue
    fullScreenLoading?.let { ScrollStateFactory(context, lightPlaceholder, it.loadingPlaceholder, it.darkPlaceholder) }
}

/**
 * Gives null without a factory; otherwise remember creates a new loader only when the factory
 * instance changes.
 */
@Composable
fun rememberImageLoader() = LocalImageLoader.current?.let { factory ->
    remember(factory) { factory.create() }
}
