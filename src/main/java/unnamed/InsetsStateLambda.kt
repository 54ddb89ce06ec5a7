/*
 * Returns an InsetsState remembered in the composer and built from the insets of
 * InsetsHolder.current. The stored value is reused across recompositions until composer.changed
 * reports different insets. startGroup and endGroup bracket the slot access and must stay paired.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * Remembers an [InsetsState] for the current [InsetsHolder]; the modifier argument is not used.
 */
class InsetsStateLambda(arity: Int) : Lambda<InsetsState>(arity),
    Function3<Modifier, UiComposer, Int, InsetsState> {
    override fun invoke(modifier: Modifier, composer: UiComposer, changed: Int): InsetsState {
        composer.startGroup(359872873)
        val currentInsets = InsetsHolder.current(composer)
        val insetsChanged = composer.changed(currentInsets)
        var state = composer.rememberedValue()
        // EmptySlot marks the first composition, when nothing is stored yet.
        if (insetsChanged || state === UiComposer.EmptySlot) {
            state = InsetsState(currentInsets.insets)
            composer.updateRememberedValue(state)
        }
        val result = state as InsetsState
        composer.endGroup()
        return result
    }
}
