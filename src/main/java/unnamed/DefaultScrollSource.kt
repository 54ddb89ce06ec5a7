/*
 * Empty Modifier.Node that ScrollSource.createNode returns when an implementation does not
 * override it.
 */
package unnamed

import androidx.compose.ui.Modifier

class DefaultScrollSource : Modifier.Node()
