/*
 * Contract for writing semantics into a SemanticsConfiguration for a StateUpdate.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsConfiguration

internal interface SemanticsApplier {
    fun applySemantics(layoutNode: StateUpdate, semanticsConfiguration: SemanticsConfiguration)
}
