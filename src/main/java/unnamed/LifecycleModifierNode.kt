/*
 * Modifier node that stays in its handler's registry from attach until detach.
 */
package unnamed

import androidx.compose.ui.Modifier

class LifecycleModifierNode : Modifier.Node(), ContentMarker {
    override fun onAttach() {
        handler.registry.register(this)
    }

    override fun onDetach() {
        this.handler.registry.unregister(this)
    }

    /**
     * Must be set before attach, or the lateinit access throws.
     */
    lateinit var handler: VisibilityController
}
