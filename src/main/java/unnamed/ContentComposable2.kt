/*
 * Draws a value selector for a DayRange at the picker's selector size, remembering one
 * DayRangeUpdater per range so it is rebuilt only when the range changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class ContentComposable2(val content: DayRange)
{
    @Composable
    fun invoke()
    {
        PickerComposables.ValueSelector(
            androidx.compose.foundation.layout.f.e(
                Modifier,
                PickerComposables.selectorSize
            ),
            this.content.value(),
            remember(this.content) { DayRangeUpdater(this.content) }
        )
    }

}
