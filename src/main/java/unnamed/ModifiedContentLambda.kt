/*
 * A composable content lambda that renders ShowClickableContent with its captured values and
 * passes its flags with the lowest bit set, so 6 becomes 7.
 */
package unnamed

import androidx.compose.ui.Modifier

class ModifiedContentLambda(val state: YState2, val contentOffset: Long, val modifier: Modifier, val changedFlags: Int) : Function2<ViewStateHost, Int, Unit> { operator override fun invoke(p1: ViewStateHost, p2: Int): Unit { ShowClickableContent.content(state, contentOffset, modifier, p1, ChangedFlagsCalculator.update(changedFlags or 1))}
}
