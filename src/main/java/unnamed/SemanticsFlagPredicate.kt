/*
 * Returns false when the node has no semantics configuration or configuration.c is false;
 * otherwise returns a.b applied to SemanticsKeys.requiredKey.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsConfiguration

object SemanticsFlagPredicate : Function1<SemanticsSource, Boolean> {

    override fun invoke(node: SemanticsSource): Boolean {
        val configuration: SemanticsConfiguration? = node.getSemanticsConfiguration()
        if (configuration == null) return false
        return if (!configuration.c) {
            false
        } else {
            configuration.a.b(SemanticsKeys.requiredKey)
        }
    }
}
