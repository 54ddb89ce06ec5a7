/*
 * Declares a deprecated modifier element that exposes a VisibilityController through
 * getDelegateNode.
 */
package unnamed

import androidx.compose.ui.Modifier

@Deprecated("")
interface NodeProvider : Modifier.Element {

    fun getDelegateNode(): VisibilityController
}
