/*
 * Composable modifier factory that caches four values in turn: a style keyed on the provider and
 * layout direction, a font keyed on the resolver and that style, a mutable size state, and a
 * measure object keyed on that state. Each value is read with composer.v() and rebuilt when
 * composer.K or composer.x flags a key or the slot holds the empty marker tw1.a.a. It is then
 * stored back with composer.o().
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout

// Resolves the style and its font, keeps the size state in step with them and lays out through it.
class ProvidedLayoutModifier(private val layoutProvider: p2a) : (Modifier, tw1, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: tw1, changed: Int): Modifier {
        composer.L(1582736677)
        val density = composer.H(px1.h_2) as iv2
        val fontResolver = composer.H(px1.k_3) as x74.a
        val layoutDirection = composer.H(px1.n_2) as pp5
        val empty = tw1.a.a

        // The style is rebuilt when composer.K flags the provider or the layout direction, or when
        // nothing has been stored yet.
        val styleChanged = composer.K(layoutProvider) or composer.K(layoutDirection)
        var rememberedStyle = composer.v()
        if (styleChanged || rememberedStyle === empty) {
            rememberedStyle = l61.c(layoutProvider, layoutDirection)
            composer.o(rememberedStyle)
        }
        val textStyle = rememberedStyle as p2a

        val fontChanged = composer.K(fontResolver) or composer.K(textStyle)
        var rememberedFont = composer.v()
        if (fontChanged || rememberedFont === empty) {
            val spanStyle = textStyle.a_4
            // Span fields that are missing fall back to a94.f, 0 and 65535 before the font
            // resolver is called.
            rememberedFont = fontResolver.a(
                spanStyle.f,
                spanStyle.c ?: a94.f,
                spanStyle.d?.a ?: 0,
                spanStyle.e?.a ?: 65535
            )
            composer.o(rememberedFont)
        }
        val fontResult = rememberedFont as zl9

        var rememberedState = composer.v()
        // The size state is created only once; on later calls the block below updates it in place.
        if (rememberedState === empty) {
            val typeface = fontResult.value
            val state = e0a()
            rememberedState = state
            state.a = layoutDirection
            state.b = density
            state.c = fontResolver
            state.d = layoutProvider
            state.e = typeface
            state.f = ix9.b(layoutProvider, density, fontResolver)
            composer.o(rememberedState)
        }
        val sizeState = rememberedState as e0a
        val typeface = fontResult.value
        // If any of the five inputs differs from what the state holds, all five are overwritten
        // and f is recomputed by ix9.b from the resolved style.
        if (layoutDirection != sizeState.a || density != sizeState.b || fontResolver != sizeState.c ||
            textStyle != sizeState.d || typeface != sizeState.e
        ) {
            sizeState.a = layoutDirection
            sizeState.b = density
            sizeState.c = fontResolver
            sizeState.d = textStyle
            sizeState.e = typeface
            sizeState.f = ix9.b(textStyle, density, fontResolver)
        }

        // The g0a measure object wraps the size state and is rebuilt only when composer.x flags
        // that state or the slot is empty.
        val stateChanged = composer.x(sizeState)
        var rememberedMeasure = composer.v()
        if (stateChanged || rememberedMeasure === empty) {
            rememberedMeasure = g0a(sizeState)
            composer.o(rememberedMeasure)
        }
        val result = Modifier.layout(rememberedMeasure as g0a)
        composer.E()
        return result
    }
}
