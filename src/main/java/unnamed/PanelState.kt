/*
 * Mutable panel state implementing PanelControls: setters store the start and end listeners, each
 * replacing the previous one, and toggle an enabled flag that starts false. Eight nullable
 * visibility controllers are public properties that callers assign directly.
 */
package unnamed

class PanelState : PanelControls {

    var startHandle: VisibilityController? = null
    var endHandle: VisibilityController? = null
    var cursorHandle: VisibilityController? = null
    var leftHandle: VisibilityController? = null
    var rightHandle: VisibilityController? = null
    var topHandle: VisibilityController? = null
    var bottomHandle: VisibilityController? = null
    var centerHandle: VisibilityController? = null

    private var onStart: ((PanelEvent) -> Unit)? = null;
    private var onEnd: ((PanelEvent) -> Unit)? = null;
    private var enabled = false;

    override fun setOnStart(listener: (PanelEvent) -> Unit) {
        onStart = listener;
    }

    override fun setOnEnd(listener: (PanelEvent) -> Unit) {
        onEnd = listener;
    }

    override fun setEnabled(value: Boolean) {
        enabled = value;
    }

    override fun isEnabled(): Boolean {
        return enabled;
    }
}
