/*
 * Restartable composable body. It renders through ScaffoldState.render with the captured provider,
 * packed size and flags, and always forces the lowest changed bit on.
 */
package unnamed

import androidx.compose.material.ScaffoldState

class FloatSourceDrawer(
    val valueProvider: () -> Float,
    val packedSize: Long,
    val flags: Int
) : Function2<UiComposer?, Int, Unit> {

    override fun invoke(composer: UiComposer?, changed: Int) {
        ScaffoldState.render(valueProvider, packedSize, composer, ChangedFlags.update(flags or 1))
    }
}
