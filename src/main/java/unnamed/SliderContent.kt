/*
 * For each index it receives, shifts the screen state by the params and draws the resulting value
 * content in a Box, with the calendar date's UTC millis, the initial value and the stored styling.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable

class SliderContent(
    val screenState: ScreenState,
    val params: ScreenParams,
    val onValueChange : (Long) -> Unit,
    val theme : CalendarDate,
    val initialValue : Long?,
    val interaction : InteractionSettings,
    val shape : VisibilityFilter,
    val textStyle : TextSettings
) {
    @Composable
    fun invoke(scope: ComposeScope, intValue: Int)
    {
        // The shifted state depends on both the params and this index, so each index gets its own
        // state.
        val thumb = this.screenState.shift(
            this.params,
            intValue
        )
        Box(scope.modifier())
        {
            PickerComposables.ValueContent(
                thumb,
                onValueChange,
                theme.utcTimeMillis,
                initialValue,
                interaction,
                shape,
                textStyle
            )
        }
    }
}
