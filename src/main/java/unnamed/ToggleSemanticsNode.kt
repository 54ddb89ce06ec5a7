/*
 * Modifier node that implements ContentListener from three fields: getEnabled and getMerging
 * return the flags, and setListener runs applyBlock on the given ConfigScope. enabled and
 * applyBlock can be replaced on an existing node, but merging is fixed when the node is built.
 */
package unnamed

import androidx.compose.ui.Modifier

class ToggleSemanticsNode(
    @JvmField var enabled: Boolean,
    @JvmField val merging: Boolean,
    @JvmField var applyBlock: Function1<ConfigScope, Unit>
) : Modifier.Node(), ContentListener {
    public override fun getEnabled(): Boolean {
        return this.enabled
    }

    public override fun getMerging(): Boolean {
        return this.merging
    }

    public override fun setListener(scope: ConfigScope): Unit {
        return applyBlock(scope)
    }
}
