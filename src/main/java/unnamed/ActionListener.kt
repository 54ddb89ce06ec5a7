package unnamed

import androidx.compose.ui.d.b

/**
 * Callback contract with a single action hook.
 */
interface ActionListener : b {
    fun onAction()
}
