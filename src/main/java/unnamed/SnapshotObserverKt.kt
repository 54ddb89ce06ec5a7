/*
 * Runs block under the owner's snapshot observer, creating this node's ObserverScope once and
 * reusing it after that.
 */
package unnamed

fun <T> T.observeReads(
    block: () -> Unit
) where T : androidx.compose.ui.Modifier.Node, T : ObserverNode {
    val obs = g ?: ObserverScope(this).also { g = it }
    ModifierNodeUtils.ownerOf(this).snapshotObserver.a(obs, ObserverScope.onReadsChanged, block)
}
