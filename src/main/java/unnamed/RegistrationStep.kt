package unnamed

import java.util.Locale

/**
 * One step of the dynamic registration as [DynamicRegistrationViewModel] shows it (a
 * [RegistrationStartResponse] on the wire): the step's data, the registration it belongs to, the
 * player it made (on the final step) and the registration's [status].
 */
data class RegistrationStep(
    val data: RegistrationStepData,
    val registrationId: String,
    val customerId: Long?,
    val status: RegistrationStatus,
    val metadata: Map<String, Any?>?,
)

/** The step's fields, its AdditionalData ([metadata]) and its general error [message]. */
data class RegistrationStepData(
    val items: List<ContractFieldState>,
    val metadata: Map<String, Any?>?,
    val message: String?,
    val flowId: Long,
    val stepIndex: Long,
    val currentStep: Long,
    val isFinalStep: Boolean,
    val showMessage: Boolean,
)

/**
 * Where a registration stands; the first three start a new registration, the last two go on with
 * the answered step.
 */
enum class RegistrationStatus { NONE, EXPIRED, CANCELLED, IN_PROGRESS, COMPLETED }

/** The kind of a registration field, by its ItemTypeName. */
enum class ContractFieldKind {
    UNKNOWN, TEXT_INPUT, SELECT_INPUT, DATE_INPUT, CHECKBOX_INPUT, URL_REDIRECT, BUTTON;

    companion object {
        fun of(typeName: String?): ContractFieldKind = when (typeName?.lowercase(Locale.ROOT)) {
            "text", "textarea", "password", "email", "phone" -> TEXT_INPUT
            "select", "radiobutton", "dropdown" -> SELECT_INPUT
            "datepicker" -> DATE_INPUT
            "checkbox" -> CHECKBOX_INPUT
            "urlredirect" -> URL_REDIRECT
            "button" -> BUTTON
            else -> UNKNOWN
        }
    }
}

/** One choice of a select field; [parentField]/[parentValue] tie it to another field's value. */
data class FieldOption(
    val code: String,
    val text: String,
    val prefix: String? = null,
    val parentField: String? = null,
    val parentValue: String? = null,
)

/**
 * One field of a registration step (a [StepDataItemDto] on the wire): what the player entered
 * ([value]) and the outcome of its check ([validationResult], [hasError], [errorKey]).
 */
data class ContractFieldState(
    val name: String,
    val typeName: String?,
    val kind: ContractFieldKind,
    var value: String?,
    val regex: String?,
    val isRequired: Boolean,
    val isHidden: Boolean,
    val properties: Map<String, Any?>?,
    var options: List<FieldOption>?,
    var selectedOption: String? = null,
    var validationResult: ValidationResult = ValidationResult.NotValidated,
    var hasError: Boolean = false,
    var errorKey: String? = null,
    val group: String? = null,
    val source: String? = null,
    val suppressError: Boolean = false,
    val requiresDokobit: Boolean? = null,
) {
    companion object {
        fun of(item: StepDataItemDto) = ContractFieldState(
            name = item.name,
            typeName = item.itemTypeName,
            kind = ContractFieldKind.of(item.itemTypeName),
            value = item.value ?: item.defaultValue,
            regex = item.formatRegex,
            isRequired = item.isMandatory,
            isHidden = item.hidden,
            properties = item.additionalData,
            options = item.values?.map { FieldOption(it.value, it.text ?: it.value) },
            hasError = item.hasErrors,
            errorKey = item.error,
            group = item.group,
        )
    }

    /** The field as it is sent back to the server. */
    fun toDto(dto: StepDataItemDto) = dto.copy(value = value)
}

/** The step the back button (or a "ChangeStep" button) goes to, in [configurationId] when given. */
data class BackStepData(val configurationId: Long?, val step: Long)

private fun ContractFieldState?.hasType(type: String) = this?.typeName.equals(type, ignoreCase = true)

fun ContractFieldState?.isPhone() = hasType("Phone")
fun ContractFieldState?.isEmail() = hasType("Email")
fun ContractFieldState?.isPassword() = hasType("Password")

fun ContractFieldState?.isAddress() =
    this != null && PersonalDataType.fromValue(((properties?.get("PersonalDataType") as? Number) ?: 0).toInt()) == PersonalDataType.Address

fun ContractFieldState?.isPersonalCode() = this != null && name.equals("PersonalCode", ignoreCase = true)

/** The group a field belongs to; the group's toggle is the field named as the group. */
fun ContractFieldState.groupKey(): String? = group
fun ContractFieldState.isGroupToggle() = group != null && name == group

/** The translation key of the field's "required" error. */
fun ContractFieldState.errorKeyFor() = (name + "_required").lowercase(Locale.ROOT)

fun ContractFieldState.requiresKeyboardHide() = kind == ContractFieldKind.URL_REDIRECT
fun ContractFieldState.isBackButton() = kind == ContractFieldKind.BUTTON && name.equals("Back", ignoreCase = true)

fun RegistrationStep?.hasBackButton() = this != null && data.items.any { it.isBackButton() }
fun RegistrationStep.isRedirectStep() = data.items.any { it.kind == ContractFieldKind.URL_REDIRECT }
