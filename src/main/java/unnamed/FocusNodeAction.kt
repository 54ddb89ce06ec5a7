/*
 * Holds a lambda that calls t(7) on the focus target node it is given.
 */
package unnamed

import androidx.compose.ui.focus.FocusTargetNode

internal val focusNodeAction = { node: FocusTargetNode -> node.t(7) }
