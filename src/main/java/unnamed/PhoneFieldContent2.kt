/*
 * Renders one form field in Compose, choosing among three layouts from the field state in
 * stateHolder. In mobile-phone mode, the MobilePhoneCode field is drawn as a phone-number field
 * together with the MobilePhone entry taken from fields. A field that is visible under the
 * Betarabia brand becomes a selectable row, and anything else becomes a select field. Every branch
 * passes onFieldChanged through unchanged.
 */
package unnamed

import androidx.compose.runtime.Composable

class PhoneFieldContent2(
    val isMobilePhoneMode: Boolean,
    val fields: ArrayList<InputFieldState>,
    val errors: List<*>?,
    val fieldValue: String,
    val fieldType: ActionScope,
    val fieldLabel: String,
    val fieldIndex: Int,
    val onFieldChanged: Function3<String, Any?, Boolean, Unit>,
    val stateHolder: MutableState2<FormState>,
    val enabled: Boolean
) {
    @Composable
    fun Content() {
        // Both conditions must hold; a MobilePhoneCode field outside mobile-phone mode falls
        // through to the later branches.
        if (isMobilePhoneMode && stateHolder.value.key == "MobilePhoneCode") {
            val phoneKey = "MobilePhone"
            // Takes the first entry keyed MobilePhone; if there is none, this field draws nothing
            // at all.
            val phoneField = fields.firstOrNull { it.value.key == phoneKey }
            if (phoneField != null) {
                ComposeFormUtils.PhoneNumberField(
                    null,
                    stateHolder.value,
                    fieldIndex,
                    phoneField,
                    enabled,
                    onFieldChanged
                )
            }
        } else if (!(FormUtils.isVisible(stateHolder.value) && ComposeFormUtils.getBrandHolder() == Brand.Betarabia)) {
            val label = stateHolder.value.label
            // A null errors list is passed as empty, so the select field always receives a list.
            val errorsList = errors ?: emptyList()
            ComposeFormUtils.SelectField(
                hint = label,
                value = fieldValue,
                fieldKey = stateHolder.value.key,
                errors = errorsList,
                fieldType = fieldType,
                fieldLabel = fieldLabel,
                onFieldChanged = onFieldChanged
            )
        } else {
            val label = stateHolder.value.label
            // The same null-to-empty rule as the select branch; only this row also gets the hint
            // and field index.
            val errorsList = errors ?: emptyList()
            ComposeFormUtils.SelectableRow(
                label = label,
                value = fieldValue,
                hint = stateHolder.value.hint,
                fieldKey = stateHolder.value.key,
                errors = errorsList,
                fieldType = fieldType,
                fieldLabel = fieldLabel,
                fieldIndex = fieldIndex,
                onFieldChanged = onFieldChanged
            )
        }
    }
}
