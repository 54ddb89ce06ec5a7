/*
 * Turns the items of one form step, fetched through the data source, into an ordered list of UI
 * state objects that a screen can render and edit. loadForm queries the data source, wraps each
 * raw item with FormState.of and hands the list to toUiStates, which picks a UiState subtype from
 * each item's FieldKind and drops ValueOnly, Separator and unmatched kinds. All subtypes share one
 * interface, so callers read name, value, flags and dependency rules the same way and replace a
 * field's value or error through update. The isActive extension reads those dependency rules
 * against the whole list to decide whether a field currently applies.
 */
package unnamed

import androidx.compose.ui.autofill.AutofillType
import unnamed.ValidationError as ErrorMessage
import unnamed.ValidationResult as ActionScope

/**
 * Holds the data source that loadForm queries; the mapping itself lives in the companion object,
 * so it can run on any FormState list without an instance.
 */
class FormItemMapper(
    val dataSource: FormDataSource,
    val dispatchers: AppComponent
) {
    /**
     * Pairs the raw step data with its mapped fields; items is a mutable ArrayList in the same
     * order as the source items, so a caller can replace an entry in place with the result of
     * update.
     */
    data class DynamicForm(
        val stepData: StepData,
        val items: ArrayList<UiState>
    )

    /**
     * Sealed, so a when over UiState covers every subtype listed below without an else branch.
     */
    sealed interface UiState {
        /**
         * Comes from FormState.name in every subtype and is the key that isActive matches
         * requiredField against.
         */
        val name: String
        /**
         * Never null: toUiStates substitutes an empty string when the source item has no value.
         */
        val value: String
        /**
         * Null means no validation result yet; toUiStates forces an InputErrorState whenever the
         * source item has hasError set.
         */
        val validationResult: ActionScope?
        val errorMessage: String?
        val defaultValue: String
        /**
         * Copied unchanged from the source item; nothing in this file applies the pattern.
         */
        val formatRegex: String?
        val isPersonalCodeInput: Boolean
        /**
         * Set from isAddressField for the input subtypes built by toUiStates; the phone branch
         * sets it to false.
         */
        val isAddressInput: Boolean
        /**
         * Copied from FormState.hidden; display-only subtypes always report false.
         */
        val hidden: Boolean
        /**
         * Copied from FormState.group by every subtype, display-only ones included.
         */
        val group: String?
        val isMandatory: Boolean
        /**
         * Display-only subtypes report false here, and their update ignores any change anyway.
         */
        val isReadOnly: Boolean
        /**
         * Name of another item this one depends on; isActive compares that item's value with
         * requiredValue and requiredNotValue, and null means the item always applies.
         */
        val requiredField: String?
        val requiredValue: String?
        val requiredNotValue: String?

        fun update(
            value: String = this.value,
            defaultValue: String = this.defaultValue,
            validationResult: ActionScope?,
            errorMessage: String? = this.errorMessage
        ): UiState

        /**
         * Display-only field: only id, type, name, value, defaultValue and group are constructor
         * properties, so the input-related properties are fixed getters that take no part in
         * equals, hashCode or copy.
         */
        data class HtmlUiState(
            val id: String,
            val type: FieldKind,
            override val name: String,
            override val value: String,
            override val defaultValue: String,
            override val group: String?
        ) : UiState {
            override val validationResult: ActionScope? get() = null
            override val errorMessage: String? get() = null
            override val formatRegex: String? get() = null
            override val isPersonalCodeInput get() = false
            override val isAddressInput get() = false
            override val requiredField: String? get() = null
            override val requiredValue: String? get() = null
            override val requiredNotValue: String? get() = null
            override val isMandatory get() = false
            override val isReadOnly get() = false
            override val hidden get() = false
            /**
             * Ignores every argument, so a value or error passed in is dropped and the caller gets
             * back an unchanged object.
             */
            override fun update(
                value: String,
                defaultValue: String,
                validationResult: ActionScope?,
                errorMessage: String?
            ): UiState {
                // Returning the same instance means equality checks see no change after an update.
                return this
            }
        }

        /**
         * Same shape as HtmlUiState; being a separate class lets the UI branch on the subtype
         * rather than on type alone.
         */
        data class MessageUiState(
            val id: String,
            val type: FieldKind,
            override val name: String,
            override val value: String,
            override val defaultValue: String,
            override val group: String?
        ) : UiState {
            override val validationResult: ActionScope? get() = null
            override val errorMessage: String? get() = null
            override val formatRegex: String? get() = null
            override val isPersonalCodeInput get() = false
            override val isAddressInput get() = false
            override val requiredField: String? get() = null
            override val requiredValue: String? get() = null
            override val requiredNotValue: String? get() = null
            override val isMandatory get() = false
            override val isReadOnly get() = false
            override val hidden get() = false
            override fun update(
                value: String,
                defaultValue: String,
                validationResult: ActionScope?,
                errorMessage: String?
            ): UiState {
                return this
            }
        }

        /**
         * Keeps the checked state as a string in value, like the other subtypes; isPhoneInput and
         * isEmailInput are its own properties, not part of UiState.
         */
        data class CheckboxInputUiState(
            val id: String,
            val type: FieldKind,
            override val name: String,
            override val value: String,
            override val validationResult: ActionScope?,
            override val errorMessage: String?,
            override val defaultValue: String,
            override val formatRegex: String?,
            val isPhoneInput: Boolean,
            val isEmailInput: Boolean,
            override val isPersonalCodeInput: Boolean,
            override val isAddressInput: Boolean,
            override val isMandatory: Boolean,
            override val isReadOnly: Boolean,
            override val hidden: Boolean,
            override val requiredField: String?,
            override val requiredValue: String?,
            override val requiredNotValue: String?,
            override val group: String?
        ) : UiState {
            /**
             * Only value, defaultValue, validationResult and errorMessage change; every other
             * property is carried over by copy.
             */
            override fun update(
                value: String,
                defaultValue: String,
                validationResult: ActionScope?,
                errorMessage: String?
            ): UiState {
                return copy(
                    value = value,
                    defaultValue = defaultValue,
                    validationResult = validationResult,
                    errorMessage = errorMessage
                )
            }
        }

        /**
         * Carries format and formatDisplay from the source item; here formatDisplay may be null,
         * unlike in TextInputFieldUiState.
         */
        data class DateInput(
            val id: String,
            val type: FieldKind,
            override val name: String,
            override val value: String,
            override val validationResult: ActionScope?,
            override val errorMessage: String?,
            override val defaultValue: String,
            val isPhoneInput: Boolean,
            val isEmailInput: Boolean,
            override val isMandatory: Boolean,
            override val isReadOnly: Boolean,
            override val hidden: Boolean,
            override val requiredField: String?,
            override val requiredValue: String?,
            override val requiredNotValue: String?,
            override val isAddressInput: Boolean,
            override val isPersonalCodeInput: Boolean,
            override val formatRegex: String?,
            override val group: String?,
            val format: String?,
            val formatDisplay: String?
        ) : UiState {
            /**
             * Same copy-based update as the other input subtypes, so format and formatDisplay
             * survive a change of value.
             */
            override fun update(
                value: String,
                defaultValue: String,
                validationResult: ActionScope?,
                errorMessage: String?
            ): UiState {
                return copy(
                    value = value,
                    defaultValue = defaultValue,
                    validationResult = validationResult,
                    errorMessage = errorMessage
                )
            }
        }

        /**
         * Used for Text, TextArea and Email kinds alike; the type property tells them apart.
         */
        data class TextInputFieldUiState(
            val id: String,
            val type: FieldKind,
            override val name: String,
            override val value: String,
            override val validationResult: ActionScope?,
            override val errorMessage: String?,
            override val defaultValue: String,
            override val formatRegex: String?,
            val personalDataType: PersonalDataType,
            val autofillTypes: List<AutofillType>,
            val hintIcon: Boolean,
            val mandatoryPrefix: String,
            val formatDisplay: String,
            val isPhoneInput: Boolean,
            val isEmailInput: Boolean,
            override val isPersonalCodeInput: Boolean,
            override val isAddressInput: Boolean,
            override val isMandatory: Boolean,
            override val isReadOnly: Boolean,
            override val hidden: Boolean,
            override val requiredField: String?,
            override val requiredValue: String?,
            override val requiredNotValue: String?,
            override val group: String?
        ) : UiState {
            /**
             * Autofill types, hint icon and prefix stay as they were; only the four editable
             * fields are replaced.
             */
            override fun update(
                value: String,
                defaultValue: String,
                validationResult: ActionScope?,
                errorMessage: String?
            ): UiState {
                return copy(
                    value = value,
                    defaultValue = defaultValue,
                    validationResult = validationResult,
                    errorMessage = errorMessage
                )
            }
        }

        /**
         * Built only on the phone branch of toUiStates; there defaultValue is the item's own
         * default and the translation key goes to labelTranslationKey instead.
         */
        data class PhoneInputUiState(
            val id: String,
            val type: FieldKind,
            override val name: String,
            override val value: String,
            override val validationResult: ActionScope?,
            override val errorMessage: String?,
            override val defaultValue: String,
            override val formatRegex: String?,
            val labelTranslationKey: String,
            val isPhoneInput: Boolean,
            val isEmailInput: Boolean,
            override val isPersonalCodeInput: Boolean,
            override val isAddressInput: Boolean,
            override val isMandatory: Boolean,
            override val isReadOnly: Boolean,
            override val hidden: Boolean,
            override val requiredField: String?,
            override val requiredValue: String?,
            override val requiredNotValue: String?,
            override val group: String?,
            val options: List<StepItemValue>,
            /** The id of the country (one of [options]) whose dial code goes before the number. */
            val countryCode: String? = null,
        ) : UiState {
            /**
             * countryCode is not a parameter of update, so whatever country was chosen survives a
             * value or error change.
             */
            override fun update(
                value: String,
                defaultValue: String,
                validationResult: ActionScope?,
                errorMessage: String?
            ): UiState {
                return copy(
                    value = value,
                    defaultValue = defaultValue,
                    validationResult = validationResult,
                    errorMessage = errorMessage
                )
            }
        }

        /**
         * Lists its choices in options, which toUiStates fills with an empty list when the item
         * has none.
         */
        data class RadioButtonUiState(
            val id: String,
            val type: FieldKind,
            override val name: String,
            override val value: String,
            override val validationResult: ActionScope?,
            override val errorMessage: String?,
            override val defaultValue: String,
            override val formatRegex: String?,
            val isPhoneInput: Boolean,
            val isEmailInput: Boolean,
            override val isPersonalCodeInput: Boolean,
            override val isAddressInput: Boolean,
            override val isMandatory: Boolean,
            override val isReadOnly: Boolean,
            override val hidden: Boolean,
            override val requiredField: String?,
            override val requiredValue: String?,
            override val requiredNotValue: String?,
            override val group: String?,
            val options: List<StepItemValue>
        ) : UiState {
            override fun update(
                value: String,
                defaultValue: String,
                validationResult: ActionScope?,
                errorMessage: String?
            ): UiState {
                return copy(
                    value = value,
                    defaultValue = defaultValue,
                    validationResult = validationResult,
                    errorMessage = errorMessage
                )
            }
        }

        /**
         * Also the fallback for Phone items that do not take the PhoneInputUiState branch, so a
         * phone field can arrive here with isPhoneInput true.
         */
        data class SelectInputUiState(
            val id: String,
            val type: FieldKind,
            override val name: String,
            override val value: String,
            override val validationResult: ActionScope?,
            override val errorMessage: String?,
            override val defaultValue: String,
            override val formatRegex: String?,
            val isPhoneInput: Boolean,
            val isEmailInput: Boolean,
            override val isPersonalCodeInput: Boolean,
            override val isAddressInput: Boolean,
            override val isMandatory: Boolean,
            override val isReadOnly: Boolean,
            override val hidden: Boolean,
            override val requiredField: String?,
            override val requiredValue: String?,
            override val requiredNotValue: String?,
            override val group: String?,
            val options: List<StepItemValue>
        ) : UiState {
            /**
             * Keeps options unchanged; value is replaced as a whole string, not matched against
             * options here.
             */
            override fun update(
                value: String,
                defaultValue: String,
                validationResult: ActionScope?,
                errorMessage: String?
            ): UiState {
                return copy(
                    value = value,
                    defaultValue = defaultValue,
                    validationResult = validationResult,
                    errorMessage = errorMessage
                )
            }
        }
    }

    /**
     * Loads step [step] of the dynamic form [formId] through the data source, with [fields] sent
     * as values already known, and maps its items to UI states.
     */
    suspend fun loadForm(formId: Int, step: Int = 1, fields: Map<String, String?>? = null): DynamicForm {
        // A null fields map is sent as an empty one; the cast throws ClassCastException if the
        // data source returns anything but StepData.
        val stepData = dataSource.query(formId, step, fields.orEmpty()) as StepData
        // A step with null items yields a DynamicForm whose item list is empty.
        return DynamicForm(stepData, toUiStates(stepData.items.orEmpty().map(FormState::of)))
    }

    /**
     * Mapping lives here so it can also be applied to FormState lists that did not come from
     * loadForm.
     */
    companion object {
        /**
         * Builds a fresh ArrayList in source order and skips every item mapped to null; for kinds
         * [Text, Separator, Checkbox] the result holds two states, the text field then the
         * checkbox.
         */
        fun toUiStates(formStates: List<FormState>): ArrayList<UiState> {
            return formStates.mapNotNullTo(arrayListOf()) { formState ->
                var validationResult = formState.validationResult
                // A field flagged with an error always ends up in an error state
                if (formState.hasError) {
                    // When hasError is set, the field is forced into an error state whatever
                    // validation result it arrived with. An existing InputErrorState keeps its own
                    // error, but is rebuilt as a new instance. Any other result, including null,
                    // is replaced by one carrying ErrorMessage.Generic.
                    validationResult = when (validationResult) {
                        is ActionScope.InputErrorState -> ActionScope.InputErrorState(
                            validationResult.error
                        )
                        else -> ActionScope.InputErrorState(ErrorMessage.Generic)
                    }
                }

                // Computed once per item and passed to every input subtype; the display-only
                // subtypes do not store it.
                val errorMessage = mapRegistrationError(formState.error)
                // A missing attribute map becomes empty, so each attribute lookup below yields
                // null instead of failing.
                val attributes = formState.attributes ?: emptyMap()

                // Only a Double is accepted; any other type, or no attribute, gives 0.0, and toInt
                // later truncates, so 2.0 becomes 2.
                val personalDataType = (attributes["PersonalDataType"] as? Double) ?: 0.0
                // Label key chosen in order AndroidTranslationKey, TranslationKey, then the item
                // name: with only TranslationKey "title" the result is "title", with neither it is
                // the name; most subtypes store this in defaultValue.
                val defaultValue = (attributes["AndroidTranslationKey"]?.toString()
                    ?: attributes["TranslationKey"]?.toString()) ?: formState.name


                // The labelled return leaves only the lambda, so null here drops the item rather
                // than ending the mapping.
                return@mapNotNullTo when (formState.type) {
                    // ValueOnly items never appear in the result, so isActive cannot find them by
                    // name in a list built here.
                    FieldKind.ValueOnly -> {
                        null
                    }

                    // Html content is passed through as value with no validation data.
                    FieldKind.Html -> {
                        UiState.HtmlUiState(
                            id = formState.name,
                            type = formState.type,
                            name = formState.name,
                            value = formState.value.orEmpty(),
                            defaultValue = defaultValue,
                            group = formState.group
                        )
                    }

                    // Built the same way as the Html case but as a MessageUiState.
                    FieldKind.Message -> {
                        UiState.MessageUiState(
                            id = formState.name,
                            type = formState.type,
                            name = formState.name,
                            value = formState.value.orEmpty(),
                            defaultValue = defaultValue,
                            group = formState.group
                        )
                    }

                    // Separators are dropped too, so they take no slot in the mapped list.
                    FieldKind.Separator -> {
                        null
                    }
                    // Phone kind picks one of two subtypes, so code handling phone items must
                    // expect either.
                    FieldKind.Phone -> {
                        // The dedicated phone state is used only when the item is detected as a
                        // phone number field and the current brand is the one checked here; any
                        // other case falls through to a select state.
                        if (isPhoneNumberField(formState) && Brand.current() == Brand.Betarabia) {
                            // Phone-specific flags are hard-coded: isPhoneInput true and the
                            // email, personal-code and address flags false; countryCode keeps its
                            // null default.
                            UiState.PhoneInputUiState(
                                id = formState.name,
                                type = formState.type,
                                name = formState.name,
                                value = formState.value.orEmpty(),
                                validationResult = validationResult,
                                errorMessage = errorMessage,
                                defaultValue = formState.defaultValue ?: "",
                                formatRegex = formState.formatRegex,
                                labelTranslationKey = defaultValue,
                                isPhoneInput = true,
                                isEmailInput = false,
                                isPersonalCodeInput = false,
                                isAddressInput = false,
                                isMandatory = formState.isMandatory,
                                isReadOnly = formState.isReadOnly,
                                hidden = formState.hidden,
                                requiredField = attributes["RequiredField"]?.toString(),
                                requiredValue = attributes["RequiredValue"]?.toString(),
                                requiredNotValue = attributes["RequiredNotValue"]?.toString(),
                                group = formState.group,
                                options = formState.options.orEmpty(),
                            )
                        } else {
                            // In this fallback defaultValue holds the label key rather than the
                            // item's default, and every flag is computed from the item.
                            UiState.SelectInputUiState(
                                id = formState.name,
                                type = formState.type,
                                name = formState.name,
                                value = formState.value.orEmpty(),
                                validationResult = validationResult,
                                errorMessage = errorMessage,
                                defaultValue = defaultValue,
                                formatRegex = formState.formatRegex,
                                isPhoneInput = isPhoneNumberField(formState),
                                isEmailInput = isEmailField(formState),
                                isPersonalCodeInput = isPersonalCodeField(formState),
                                isAddressInput = isAddressField(formState),
                                isMandatory = formState.isMandatory,
                                isReadOnly = formState.isReadOnly,
                                hidden = formState.hidden,
                                requiredField = attributes["RequiredField"]?.toString(),
                                requiredValue = attributes["RequiredValue"]?.toString(),
                                requiredNotValue = attributes["RequiredNotValue"]?.toString(),
                                group = formState.group,
                                options = formState.options.orEmpty(),
                            )
                        }
                    }
                    // Options come straight from the source item, empty when it has none.
                    FieldKind.RadioButton -> {
                        UiState.RadioButtonUiState(
                            id = formState.name,
                            type = formState.type,
                            name = formState.name,
                            value = formState.value.orEmpty(),
                            validationResult = validationResult,
                            errorMessage = errorMessage,
                            defaultValue = defaultValue,
                            formatRegex = formState.formatRegex,
                            isPhoneInput = isPhoneNumberField(formState),
                            isEmailInput = isEmailField(formState),
                            isPersonalCodeInput = isPersonalCodeField(formState),
                            isAddressInput = isAddressField(formState),
                            isMandatory = formState.isMandatory,
                            isReadOnly = formState.isReadOnly,
                            hidden = formState.hidden,
                            requiredField = attributes["RequiredField"]?.toString(),
                            requiredValue = attributes["RequiredValue"]?.toString(),
                            requiredNotValue = attributes["RequiredNotValue"]?.toString(),
                            group = formState.group,
                            options = formState.options.orEmpty(),
                        )
                    }

                    // All three kinds share one subtype; only the autofill rule below tells Text
                    // apart.
                    FieldKind.Text, FieldKind.TextArea, FieldKind.Email -> {
                        UiState.TextInputFieldUiState(
                            id = formState.name,
                            type = formState.type,
                            name = formState.name,
                            value = formState.value.orEmpty(),
                            validationResult = validationResult,
                            errorMessage = errorMessage,
                            defaultValue = defaultValue,
                            formatRegex = formState.formatRegex,
                            personalDataType = PersonalDataType.fromValue(personalDataType.toInt()),
                            autofillTypes = if (formState.type == FieldKind.Text && hasActivationHandler(formState)) {
                                // TextArea and Email fields never get SMS code autofill, even with
                                // an activation handler.
                                listOf(AutofillType.SmsOtpCode)
                            } else emptyList(),
                            hintIcon = attributes["HintIcon"] == true,
                            mandatoryPrefix = formState.mandatoryPrefix ?: "",
                            formatDisplay = formState.formatDisplay,
                            isPhoneInput = isPhoneNumberField(formState),
                            isEmailInput = isEmailField(formState),
                            isPersonalCodeInput = isPersonalCodeField(formState),
                            isAddressInput = isAddressField(formState),
                            isMandatory = formState.isMandatory,
                            isReadOnly = formState.isReadOnly,
                            hidden = formState.hidden,
                            requiredField = attributes["RequiredField"]?.toString(),
                            requiredValue = attributes["RequiredValue"]?.toString(),
                            requiredNotValue = attributes["RequiredNotValue"]?.toString(),
                            group = formState.group,
                        )
                    }

                    // formatDisplay and format are copied as given, so both may be null.
                    FieldKind.DatePicker -> {
                        UiState.DateInput(
                            id = formState.name,
                            type = formState.type,
                            name = formState.name,
                            value = formState.value.orEmpty(),
                            validationResult = validationResult,
                            errorMessage = errorMessage,
                            defaultValue = defaultValue,
                            isPhoneInput = isPhoneNumberField(formState),
                            isEmailInput = isEmailField(formState),
                            isMandatory = formState.isMandatory,
                            isReadOnly = formState.isReadOnly,
                            hidden = formState.hidden,
                            requiredField = attributes["RequiredField"]?.toString(),
                            requiredValue = attributes["RequiredValue"]?.toString(),
                            requiredNotValue = attributes["RequiredNotValue"]?.toString(),
                            isAddressInput = isAddressField(formState),
                            isPersonalCodeInput = isPersonalCodeField(formState),
                            formatRegex = formState.formatRegex,
                            group = formState.group,
                            format = formState.format,
                            formatDisplay = formState.formatDisplay,
                        )
                    }

                    // The flag checks run on every checkbox item, as for the other input kinds.
                    FieldKind.Checkbox -> {
                        UiState.CheckboxInputUiState(
                            id = formState.name,
                            type = formState.type,
                            name = formState.name,
                            value = formState.value.orEmpty(),
                            validationResult = validationResult,
                            errorMessage = errorMessage,
                            defaultValue = defaultValue,
                            formatRegex = formState.formatRegex,
                            isPhoneInput = isPhoneNumberField(formState),
                            isEmailInput = isEmailField(formState),
                            isPersonalCodeInput = isPersonalCodeField(formState),
                            isAddressInput = isAddressField(formState),
                            isMandatory = formState.isMandatory,
                            isReadOnly = formState.isReadOnly,
                            hidden = formState.hidden,
                            requiredField = attributes["RequiredField"]?.toString(),
                            requiredValue = attributes["RequiredValue"]?.toString(),
                            requiredNotValue = attributes["RequiredNotValue"]?.toString(),
                            group = formState.group,
                        )
                    }
                    else -> {
                        // Any FieldKind not matched above is dropped rather than rendered with a
                        // default state.
                        null
                    }
                }
            }
        }
    }
}

/**
 * Whether the item applies: an item with a required field applies only while that field holds
 * requiredValue, or anything but requiredNotValue; an item without one always applies.
 */
fun FormItemMapper.UiState.isActive(items: List<FormItemMapper.UiState>): Boolean {
    // With no required field the item applies unconditionally, whatever requiredValue or
    // requiredNotValue say.
    val field = requiredField ?: return true
    // Takes the first item with that name; if none exists, value is null, so with requiredValue
    // "yes" the item is inactive, while with only requiredNotValue "no" it stays active.
    val value = items.firstOrNull { it.name == field }?.value
    // Both conditions must hold: with requiredValue "A" and requiredNotValue "B", a value of "A"
    // is active, and "B" or "C" is not.
    return (requiredValue == null || value == requiredValue) && (requiredNotValue == null || value != requiredNotValue)
}
