/*
 * Fills an Android autofill ViewStructure from one semantics node, using virtual ids under a root
 * AutofillId. The node's own configuration supplies per-node facts such as focus, click actions,
 * role, editability, password and toggle state. A merged configuration, with non-merging
 * descendants folded in, then supplies the Disabled flag and the text. The collected values decide
 * the autofill type, hints, checked state, sensitivity, class name and input type. The bounds
 * tracker's callback writes the dimensions.
 */
package unnamed

import android.text.InputType
import android.view.View
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.state.ToggleableState

object AutofillSemantics {

    @JvmStatic
    fun populate(
        structure: ViewStructure,
        node: SemanticsElement,
        root: AutofillId,
        packageName: String,
        semanticsCallbacks: CallbackRegistry,
    ) {
        // Text is the default, which editable nodes keep; it is replaced by the content data
        // type's platform type, or becomes toggle or null further down.
        var autofillType: Int? = View.AUTOFILL_TYPE_TEXT
        var contentDataType: DefaultHolder? = null
        var isSelected: Boolean? = null
        var isSensitive = false
        var maxTextLength: Int? = null
        var allText: List<StyledText>? = null
        var toggleableState: ToggleableState? = null
        var editable = false
        var autofillHint: AutofillHints? = null
        var textValue: StyledText? = null
        var role: RoleType? = null

        // Only the node's own entries are read here, so a descendant's focus, actions, role or
        // editability never apply to this node. Unlisted keys are ignored, and each cast assumes
        // the key holds the listed type.
        node.config?.a?.forEach { key, value ->
            when (key) {
                SemanticsPropertyKeys.ContentDataType ->
                    contentDataType = value as DefaultHolder
                SemanticsPropertyKeys.ContentDescription ->
                    (value as List<String>).firstOrNull()?.let {
                        structure.setContentDescription(it)
                    }
                SemanticsPropertyKeys.ContentType -> autofillHint = value as AutofillHints
                SemanticsPropertyKeys.EditableText -> textValue = value as StyledText
                SemanticsPropertyKeys.Focused -> structure.setFocused(value as Boolean)
                SemanticsPropertyKeys.MaxTextLength ->
                    maxTextLength = value as Int
                // Only the presence of the key matters; its value is never read.
                SemanticsPropertyKeys.Password -> isSensitive = true
                SemanticsPropertyKeys.Role -> role = value as RoleType
                SemanticsPropertyKeys.Selected -> isSelected = value as Boolean
                SemanticsPropertyKeys.ToggleableState ->
                    toggleableState = value as ToggleableState
                SemanticsActionKeys.OnClick -> structure.setClickable(true)
                SemanticsActionKeys.OnLongClick -> structure.setLongClickable(true)
                SemanticsActionKeys.RequestFocus -> structure.setFocusable(true)
                SemanticsActionKeys.SetText -> editable = true
            }
        }

        // A node that merges its descendants gets a copy of its configuration
        // with the configurations of its non-merging descendants folded in.
        var config: SemanticsConfiguration? = node.config
        // When config is null, c is false or d is true, no traversal happens and config stays
        // node.config.
        if (config != null && config.c && !config.d) {
            config = config.b()
            val stack = NodeStack<SemanticsElement>(node.children.size)
            stack.push(node.children)
            // Depth-first walk taking the stack's last element. A child with no config or with c
            // set is skipped along with its subtree. A child whose config has d set contributes
            // its own config but not its children's.
            while (stack.size != 0) {
                val item = stack.removeAt(stack.size - 1)
                val childConfig = item.config
                if (childConfig != null && !childConfig.c) {
                    config.f(childConfig)
                    if (!childConfig.d) {
                        stack.push(item.children)
                    }
                }
            }
        }
        // Disabled and Text are taken from the merged configuration when a merge happened, so text
        // of folded-in descendants counts for this node.
        config?.a?.forEach { key, value ->
            when (key) {
                SemanticsPropertyKeys.Disabled -> structure.setEnabled(false)
                SemanticsPropertyKeys.Text -> allText = value as List<StyledText>
            }
        }

        val nodeId = node.id
        // The root node, having no parent, is reported with virtual id -1; every other node uses
        // its own id.
        val virtualId = if (node.parent != null) nodeId else -1

        structure.setAutofillId(root, virtualId)
        structure.setId(virtualId, packageName, null, null)

        // A content data type wins. Otherwise editable nodes keep text, non-editable toggleable
        // nodes get toggle, and other nodes get null, which skips setAutofillType.
        if (contentDataType != null) {
            // The content data type carries the platform autofill type, e.g. date or toggle.
            autofillType = (contentDataType as PlatformDataType).androidAutofillType
        } else if (!editable) {
            autofillType = if (toggleableState != null) View.AUTOFILL_TYPE_TOGGLE else null
        }
        autofillType?.let {
            structure.setAutofillType(it)
        }
        autofillHint?.let { AutofillHintsHelper.hintsOf(it) }?.let {
            structure.setAutofillHints(*it)
        }

        // The callback's edges become position and size with zero scroll. For example, left 10,
        // top 20, right 110, bottom 70 gives width 100 and height 50.
        semanticsCallbacks.boundsTracker.trackEvent(node.id) { left: Int, top: Int, right: Int, bottom: Int ->
            structure.setDimens(
                left,
                top,
                0,
                0,
                right - left,
                bottom - top
            )
        }

        isSelected?.let(structure::setSelected)
        // Toggle state takes precedence. Only when it is absent does Selected make the node
        // checkable, and not when the role value is 4.
        toggleableState?.let {
            structure.setCheckable(true)
            structure.setChecked(it == ToggleableState.On)
        } ?: isSelected?.let {
            if (role?.value != 4) {
                structure.setCheckable(true)
                structure.setChecked(it)
            }
        }
        // The data is sensitive if the Password key was present or the content-type hints contain
        // this password-derived value; the !! throws if hintsOf returns null.
        val passwordHint = AutofillHintsHelper.hintsOf(AutofillHints.PASSWORD)!!.r()
        val hasPasswordHint = autofillHint?.let { AutofillHintsHelper.hintsOf(it) }
            ?.contains(passwordHint) ?: false
        val dataSensitive = isSensitive || hasPasswordHint

        if (dataSensitive) {
            structure.setDataIsSensitive(true)
        }
        structure.setVisibility(
            if (node.isHidden) View.INVISIBLE else View.VISIBLE
        )
        val children = node.children

        // Each segment gets a trailing newline, so ["a", "b"] becomes "a\nb\n". An empty list
        // still sets empty text and the TextView class.
        allText?.fold("") { name, styledText ->
            "$name${styledText.text}\n"
        }?.let {
            structure.setText(it)
            structure.setClassName("android.widget.TextView")
        }
        // Role class names apply only to leaf nodes and override the TextView class set just
        // above.
        if (children.isEmpty()) {
            role?.let {
                RoleNameResolver.toClassName(it.value)?.let(structure::setClassName)
            }
        }
        // Editable nodes always end as EditText, overriding any earlier class; the password input
        // type is added only for sensitive data.
        if (editable) {
            structure.setClassName("android.widget.EditText")
            maxTextLength?.let(structure::setMaxTextLength)
            textValue?.let { string ->
                structure.setAutofillValue(AutofillValue.forText(string.text))
            }
            if (dataSensitive) {
                structure.setInputType(
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                )
            }
        }
    }
}
