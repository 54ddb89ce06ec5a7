/*
 * Holds one dynamic form item as an immutable value and converts a wire item into it through of.
 * Most fields are copied across as they are; the item type name is resolved to a FieldKind, and
 * defaults are filled in so the display format is never null and each option has a label.
 */
package unnamed

import unnamed.ValidationResult as ActionScope

/**
 * One item of a dynamic form step as the app holds it ([StepDataItemDto] on the wire):
 * [attributes] are the item's AdditionalData, [options] its values to pick from.
 */
data class FormState(
    val name: String,
    val type: FieldKind?,
    val value: String?,
    val defaultValue: String?,
    val group: String?,
    val handlers: List<String>?,
    val attributes: Map<String, Any?>?,
    val isMandatory: Boolean,
    val isReadOnly: Boolean,
    val hidden: Boolean,
    val formatRegex: String?,
    val format: String?,
    val formatDisplay: String,
    val hasError: Boolean,
    val error: String?,
    val options: List<StepItemValue>?,
    val mandatoryPrefix: String? = null,
    val validationResult: ActionScope? = null,
) {
    companion object {
        /**
         * A type name matching no FieldKind gives a null type; a null formatDisplay becomes an
         * empty string; a null values list gives null options, and an option with no text shows
         * its value, so value M with text null is labelled M. mandatoryPrefix and validationResult
         * keep their null defaults.
         */
        fun of(item: StepDataItemDto) = FormState(
            name = item.name,
            type = FieldKind.of(item.itemTypeName),
            value = item.value,
            defaultValue = item.defaultValue,
            group = item.group,
            handlers = item.handlers,
            attributes = item.additionalData,
            isMandatory = item.isMandatory,
            isReadOnly = item.readOnly,
            hidden = item.hidden,
            formatRegex = item.formatRegex,
            format = item.format,
            formatDisplay = item.formatDisplay.orEmpty(),
            hasError = item.hasErrors,
            error = item.error,
            options = item.values?.map { StepItemValue(it.value, it.text ?: it.value, null, null, null) },
        )
    }
}
