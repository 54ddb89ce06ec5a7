/*
 * Function object for a composable call that caches an InsetsModifier in the composer and reuses
 * it across recompositions.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

// Remembers an InsetsModifier for the current insets holder
class WindowInsetsLambda(arity: Int) :
    Lambda<InsetsModifier>(arity),
    Function3<Modifier, Composer, Int, InsetsModifier> {
    
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): InsetsModifier {
        // This group is closed at the end, and since no path returns early, the start and end
        // calls stay paired.
        composer.startReplaceableGroup(359872873)
        val holder = InsetsHolder.current(composer)

        val t = composer.changed(holder)
        var value = composer.rememberedValue()

        // Rebuilds when the holder changed, or when Empty shows that nothing was stored yet.
        if (t || value === Composer.Companion.Empty) {
            value = InsetsModifier(holder.insets)
            composer.updateRememberedValue(value)
        }

        val m = value as InsetsModifier
        composer.endReplaceableGroup()
        return m
    }
}
