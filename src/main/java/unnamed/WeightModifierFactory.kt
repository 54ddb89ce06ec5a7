/*
 * Contract for a Modifier extension applying a weight, with fill defaulting to true.
 */
package unnamed

import androidx.compose.ui.Modifier

interface WeightModifierFactory {
  fun Modifier.applyWeight(weight: Float, fill: Boolean = true): Modifier
}
