/*
 * Captures the arguments of a clickable content call so it can be invoked again later as a
 * Composer callback.
 */
package unnamed

import androidx.compose.ui.Modifier

class ComposableContentLambda2(
    val onClick: () -> Unit,
    val enabled: Boolean,
    val modifier: Modifier,
    val style: ColorScheme2,
    val flags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit is set on the captured flags before RecomposeFlags.update adjusts them.
        val updatedFlags = RecomposeFlags.update(flags or 1)
        ContentComposables.clickableContent(onClick, enabled, modifier, style, composer, updatedFlags)
    }
}
