/*
 * Forwards a registration field's focus change to the view model's form delegate, first logging a
 * field-change event when the field gains focus.
 */
package unnamed

class FieldActionHandler(private val receiver: RegisterPersonalViewModel) : (FieldKey, Any, Boolean) -> Unit {
    override fun invoke(field: FieldKey, value: Any, focused: Boolean) {
        if (focused) {
            // Keys not listed here are reported as UNKNOWN rather than skipped.
            val fieldType = when (field) {
                FieldKey.FIRST_NAME -> AppEvents.FieldType.FIRSTNAME
                FieldKey.LAST_NAME -> AppEvents.FieldType.LASTNAME
                FieldKey.ADDRESS_LINE -> AppEvents.FieldType.ADDRESS_LINE
                FieldKey.CITY -> AppEvents.FieldType.CITY
                FieldKey.ZIP_CODE -> AppEvents.FieldType.ZIP_CODE
                FieldKey.PHONE -> AppEvents.FieldType.PHONE
                FieldKey.SSN_LAST4 -> AppEvents.FieldType.SSNLAST4
                else -> AppEvents.FieldType.UNKNOWN
            }
            receiver.eventTracker.track(AppEvents.RegistrationFieldChange(fieldType))
        }

        // Runs on both focus gain and loss, after any tracking.
        receiver.formDelegate.onFieldFocusChanged(field, value, focused)
    }
}
