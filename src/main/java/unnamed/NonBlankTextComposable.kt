/*
 * Composable body that renders textState's value through LabelText.render only when that value is
 * not blank; a blank value emits nothing.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class NonBlankTextComposable(val textState: MutableObservableValue<String>) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    public override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as UiComposer
        // When the low two bits of p2 equal 2 and the composer is skipping, the group is skipped
        // rather than rendered again.
        if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            if (!textState.getValue().isBlank()) {
                LabelText.render(textState.getValue(), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
        }
    }
}
