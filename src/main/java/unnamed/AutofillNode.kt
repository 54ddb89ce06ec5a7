/*
 * Reports Compose focus and semantics changes for one AndroidComposeView to the platform autofill
 * service. A node losing focus is reported as exited, and the node gaining focus gets an
 * AutofillBoundsCallback registered under its id. Semantics updates compare a layout node's old
 * and new configuration to report it as appearing, disappearing or holding new text. They also
 * keep visibilityTracker in step with SemanticsProperties.p.
 */
package unnamed

import android.graphics.Rect
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.semantics.SemanticsConfiguration

class AutofillNode(
    val autofillManager: AutofillVisibilityNotifier,
    val semanticsHolder: SemanticsHolder,
    val view: AndroidComposeView,
    val callbackRegistry: CallbackRegistry,
    val tag: String
) : AutofillController(), SemanticsEvent, FocusListener {

    var isPending = false
    val visibleBounds = Rect()
    val autofillId: AutofillId
    val visibilityTracker: VisibilityTracker2

    init {
        // Mark the view as important for autofill
        view.setImportantForAutofill(1)
        // Construction fails with "Required value was null." when view.autofillId is null.
        autofillId = view.autofillId ?: throw Failures2.throwError("Required value was null.")
        visibilityTracker = VisibilityTracker2(null)
    }

    /**
     * focusedNode is the node leaving focus and node is the one entering it. Either may be null.
     * Each side is acted on only when it maps to a layout node whose semantics contain
     * ElementKind.autofillAction.
     */
    override fun onFocusChange(focusedNode: FocusTarget?, node: FocusTargetNode?) {
        if (focusedNode != null) {
            val nodeId = ModifierNodeUtils.layoutNodeOf(focusedNode)
            if (nodeId != null) {
                val semantics = nodeId.e()
                if (semantics != null && semantics.a.a(ElementKind.autofillAction)) {
                    val id = nodeId.b
                    autofillManager.autofillManager.notifyViewExited(view, id)
                }
            }
        }

        if (node != null) {
            val nodeId = ModifierNodeUtils.layoutNodeOf(node)
            if (nodeId != null) {
                val semantics = nodeId.e()
                if (semantics != null && semantics.a.a(ElementKind.autofillAction)) {
                    val id = nodeId.b
                    callbackRegistry.callbacks.register(id, AutofillBoundsCallback(this, id))
                }
            }
        }
    }

    override fun onSemanticsChange(layoutNode: LayoutNode, configuration: SemanticsConfiguration?) {
        val current = layoutNode.e()
        val id = layoutNode.b
        // The text is read from SemanticsProperties.C. A missing configuration or property gives
        // null.
        val oldId = if (configuration != null) SemanticsValues.getOrNull(configuration, SemanticsProperties.C)?.text else null
        val newId = if (current != null) SemanticsValues.getOrNull(current, SemanticsProperties.C)?.text else null

        // This compares references. Null to set reports the node visible, and set to null reports
        // it hidden. Two different non-null texts become a value change only when
        // SemanticsProperties.q is ContentKind.text. current!! cannot throw there, because newId
        // is non-null only when current is.
        if (oldId !== newId) {
            if (oldId == null) {
                autofillManager.notifyVisibilityChanged(view, id, true)
            } else if (newId == null) {
                autofillManager.notifyVisibilityChanged(view, id, false)
            } else if (SemanticsValues.getOrNull(current!!, SemanticsProperties.q) == ContentKind.text) {
                val autofillValue = AutofillValue.forText(newId.toString())
                autofillManager.autofillManager.notifyValueChanged(view, id, autofillValue)
            }
        }

        val oldTracked = configuration != null && configuration.a.a(SemanticsProperties.p)
        val newTracked = current != null && current.a.a(SemanticsProperties.p)

        // The tracker changes only on a transition, so a node that keeps the property across
        // updates is not added again.
        if (oldTracked != newTracked) {
            if (newTracked) {
                visibilityTracker.add(id)
            } else {
                visibilityTracker.remove(id)
            }
        }
    }
}
