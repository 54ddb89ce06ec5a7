/*
 * A Compose modifier element that exposes one untyped value through provideValue.
 */
package unnamed

interface ValueProvider5 : androidx.compose.ui.Modifier.Element {
    fun provideValue(): Any?
}
