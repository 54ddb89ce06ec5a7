package unnamed

import androidx.compose.runtime.Composable

/** A composable factory that provides content for a [ContentSource2]. */
interface ComposableFactory {
    /**
     * Creates composable content for the given [source].
     */
    @Composable
    fun create(source: ContentSource2): ScreenContent?
}
