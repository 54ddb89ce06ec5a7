/*
 * A Compose modifier element that carries one action callback, onAction.
 */
package unnamed

import androidx.compose.ui.Modifier

interface ActionListener : Modifier.Element {
    fun onAction()
}
