/*
 * Composable that draws a scrolling weekday row on the background color from labelColors, with a
 * memoized item builder. It looks up the index of the current date and of the selected date in the
 * calendar model and creates the remembered grid position. It then hands those indexes, the
 * coroutine scope, both label strings and the callbacks to WeekdayRowBuilder.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlin.math.max

/**
 * Renders the scrolling item grid, initially positioned a few items before the selected one.
 */
@Composable
fun WeekdayLabelsContent(
  calendarModel: CalendarSource,
  initialSelection: Long,
  filterRange: IntRange,
  labelColors: ColorSet,
  modifier: Modifier,
  selectedDateClick: (Int) -> Unit,
  onDateSelected: DayFilter,
) {
  val firstOfWeekIdx = calendarModel.dateOf(calendarModel.currentDate()).index
  val today = calendarModel.dateOfMillis(initialSelection).index
  // Starts three items before the selection, measured from the start of the range and clamped at
  // zero: today 110 with filterRange.first 100 gives item 7, while today 101 gives -2, which
  // becomes 0.
  val pagerState = GridStates.rememberItems(initialItem = max(0, today - filterRange.first - 3))
  val labelBackgroundColor = labelColors.backgroundColor
  val coroutineScope = rememberCoroutineScope()

  val todayLabel = getString(2132083544)
  val weekDescription = getString(2132083545)

  ScrollingWeekdayRow(
    CellLayout.Default(),
    Semantics.attach(modifier.background(color = labelBackgroundColor, shape = RectangleShape), false, GridSemantics.block),
    pagerState,
    null,
    Spacing.Aligned(GridDimensions.spacing, true, GridAlignment.default),
    Spacing.standard,
    null,
    false,
    remember(
      filterRange,
      pagerState,
      coroutineScope,
      todayLabel,
      weekDescription,
      today,
      firstOfWeekIdx,
      selectedDateClick,
      onDateSelected,
      labelColors
    ) {
      // Rebuilt only when one of the listed keys changes, so a new click callback or color set
      // produces a fresh builder.
      WeekdayRowBuilder(
        filterRange = filterRange,
        pagerState = pagerState,
        coroutineScope = coroutineScope,
        todayLabel = todayLabel,
        weekLabel = weekDescription,
        todayIdx = today,
        firstOfWeekIdx = firstOfWeekIdx,
        onDateSelected = selectedDateClick,
        onDateFiltered = onDateSelected,
        selectedDateColors = labelColors
      )
    }
  )
}
