/*
 * Binds a personal-details form. Field keys map to containers in the view binding, and values and
 * validation results go to either text-input or picker views. Listeners forward clicks and edits
 * to caller callbacks. The companion helpers keep no state and all resolve views through
 * layoutFor, so every key they are given must be mapped there. bindFields sets up listeners and
 * focus order for its keys, and applyValues and applyValidationState then update those views.
 * setupList is the only instance method; it prepares the list and the picker labels using an
 * injected config.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.featurecommon.view.CommonPickerField
import unnamed.KoinComponent
import org.koin.core.component.inject
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

class PersonalInfoPickers : KoinComponent {

    /**
     * Koin resolves this lazily on first access, so the UiConfig definition must be registered
     * before setupList first runs.
     */
    private val viewModel: UiConfig by inject()

    companion object {
        // Any key without a branch yields null and the !! throws NullPointerException, so a new
        // key needs a branch here before any other helper can handle it.
        fun layoutFor(binding: PersonalDetailsBinding, field: FieldKey): ConstraintLayout =
            when (field) {
                FieldKey.FirstName -> binding.firstNameField
                FieldKey.LastName -> binding.lastNameField
                FieldKey.Email -> binding.emailField
                FieldKey.BirthDate -> binding.birthDateField
                FieldKey.City -> binding.cityField
                FieldKey.Country -> binding.countryField
                FieldKey.Phone -> binding.phoneField
                FieldKey.Address2 -> binding.address2Field
                FieldKey.ZipCode -> binding.zipCodeField
                FieldKey.Address -> binding.addressField
                FieldKey.IdCard -> binding.idCardField
                FieldKey.State -> binding.stateField
                FieldKey.Gender -> binding.genderField
                else -> null
            }!!

        // Returns the first direct child after the given view that is both visible and enabled.
        // For example, with children [A, B (gone), C] and view A, it returns C.
        fun findNextFocusableView(view: View, binding: PersonalDetailsBinding): View? {
            val contentContainer = binding.container
            val focusId = contentContainer.indexOfChild(view)
            // indexOfChild gives -1 for a view that is not a direct child of the container, and
            // that case returns null.
            if (focusId < 0) return null

            contentContainer.children.forEachIndexed { index, mayView ->
                if (index > focusId) {
                    // This return exits the whole function with the first match, not just the
                    // lambda.
                    if (mayView.visibility == View.VISIBLE && mayView.isEnabled) return mayView
                }
            }
            return null
        }

        // Pairs are applied in list order, so a key listed twice ends with its last non-null
        // value.
        fun applyValues(binding: PersonalDetailsBinding, fields: List<Pair<FieldKey, Any?>>) {
            // applyValue skips null values, which leaves the field's current content in place
            // instead of clearing it.
            fields.forEach { (field, value) ->
                applyValue(binding, field, value)
            }
        }

        // Builds a localized message for an error result, then passes the result and the message
        // to the field's view. Picker fields convert the result into their own three-state model.
        fun applyValidationState(
            context: Context,
            binding: PersonalDetailsBinding,
            field: FieldKey,
            result: ValidationResult?
        ) {
            var errorMessage: String? = null

            when(result) {
                is ValidationResult.InputErrorState -> {
                    // Keys without a branch here, such as LastName and Address2, get an empty
                    // message.
                    errorMessage = when (field) {
                        FieldKey.FirstName -> context.resolve(R.string.reg_personal_details_error_first_name)
                        FieldKey.Email -> context.resolve(R.string.reg_personal_details_error_email)
                        FieldKey.BirthDate -> {
                            // For BirthDate and State, the Generic error fills the shared "valid"
                            // template with the field label, and other errors use a dedicated
                            // string.
                            if (result.error == ValidationError.Generic) {
                                context.resolve(R.string.reg_personal_details_error_valid, context.resolve(R.string.label_Sport_DateOfBirth))
                            } else {
                                context.resolve(R.string.reg_personal_details_error_birthdate)
                            }
                        }
                        FieldKey.City -> context.resolve(R.string.reg_personal_details_error_city)
                        FieldKey.Country -> context.resolve(R.string.reg_personal_details_error_country)
                        FieldKey.Phone -> context.resolve(R.string.reg_personal_details_error_valid, context.resolve(R.string.label_Sport_Country))
                        FieldKey.ZipCode -> context.resolve(R.string.reg_personal_details_error_valid, context.resolve(R.string.label_Sport_PostalCode))
                        FieldKey.Address -> context.resolve(R.string.reg_personal_details_error_address)
                        FieldKey.IdCard -> context.resolve(R.string.reg_personal_details_error_valid, context.resolve(R.string.label_Sport_IdDocument))
                        FieldKey.State -> {
                            if (result.error == ValidationError.Generic) {
                                context.resolve(R.string.reg_personal_details_error_valid, context.resolve(R.string.label_Sport_State))
                            } else {
                                context.resolve(R.string.reg_personal_details_error_state)
                            }
                        }
                        FieldKey.Gender -> context.resolve(R.string.reg_personal_details_error_valid, context.resolve(R.string.label_Sport_Gender))
                        else -> ""
                    }
                }
                // Success, Valid and a null result all clear the message.
                ValidationResult.NavigationSuccess, ValidationResult.Valid, null -> {
                    errorMessage = null
                }
            }

            // A layout that is neither AppEditText nor CommonPickerField throws
            // IllegalStateException, so every key used here must map to one of those two types.
            when(val view = layoutFor(binding, field)) {
                is AppEditText -> {
                    view.setValidation(result, errorMessage)
                }
                is CommonPickerField -> {
                    val state = when (result) {
                        is ValidationResult.InputErrorState -> CommonPickerField.ValidationState.Error(errorMessage ?: "")
                        ValidationResult.NavigationSuccess -> CommonPickerField.ValidationState.Success
                        ValidationResult.Valid, null -> CommonPickerField.ValidationState.Default
                    }
                    view.setValidationState(state)
                }
                else -> error("invalid view")
            }


        }

        // Turns a raw value into display text by field type, then gives both the text and the raw
        // value to the field's view.
        fun applyValue(binding: PersonalDetailsBinding, field: FieldKey, any: Any?) {
            // Null returns early, leaving the view unchanged.
            if (any == null) return

            var viewText = when (field) {
                FieldKey.Gender -> {
                    val context = binding.container.context
                    // The casts here and below throw ClassCastException when the value's type does
                    // not match the key.
                    getGenderLabel(any as Gender, context)
                }
                FieldKey.BirthDate -> {
                    // Uses AppSettings.pattern when it is set, otherwise the locale's medium date
                    // style. Converting to the system zone first can shift the day:
                    // 2000-01-01T23:30Z shown on a UTC+2 device reads as 2 January.
                    val date = any as ZonedDateTime
                    (AppSettings.pattern?.let { pattern ->
                        DateTimeFormatter.ofPattern(pattern)
                    } ?: DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)).format(date.withZoneSameInstant(ZoneId.systemDefault()))
                }
                else -> {
                    // Every other key shows the value's toString.
                    any.toString()
                }
            }

            // A view of any other type is silently skipped, unlike in applyValidationState, which
            // throws.
            when(val view = layoutFor(binding, field)) {
                is AppEditText -> {
                    view.setValue(any, viewText)
                }
                is CommonPickerField -> {
                    val value = CommonPickerField.SelectedValue(viewText!!, any)
                    view.setSelectedValue(value)
                }
            }

        }

        // Enables each mapped view according to its flag, makes it visible and attaches its
        // listener, then links focus order. Keys absent from the map are neither hidden nor
        // disabled here. Because next-focus targets are picked from the children visible and
        // enabled at that moment, visibility changes made later are not reflected.
        fun bindFields(
            fragment: BaseFragment,
            binding: PersonalDetailsBinding,
            map: Map<FieldKey, Boolean>,
            function: (FieldKey, Boolean) -> Unit,
            onInputChanged: (Any?, String, Boolean) -> Unit,
        ) {
            map.forEach { (field, actionEnabled) ->
                val view = layoutFor(binding, field)

                view.isEnabled = actionEnabled
                view.visibility = View.VISIBLE
                when(field) {
                    // These three keys must be picker fields, or the cast throws. A click passes
                    // the key and its enabled flag to function.
                    FieldKey.IdCard, FieldKey.BirthDate, FieldKey.Gender -> {
                        val customView = view as CommonPickerField
                        customView.setOnClickAction({
                            function.invoke(field, actionEnabled)
                        })
                    }
                    // Phone is the only text field that also reports focus changes.
                    FieldKey.Phone -> {
                        val customField = view as AppEditText
                        customField.setListener(object : AppEditText.OnTextChangedListener(fragment) {
                            override fun onTextChanged(s: String, z: Boolean) {
                                onInputChanged.invoke(field, s, z)
                            }

                            override fun onFocusChanged(text: AppEditText?) {
                                // Shows the focus indicator when the callback gets a field and
                                // hides it when it gets null.
                                ValidationErrorStore.setVisible(binding.focusIndicator, text != null)
                            }
                        })
                    }
                    else -> {
                        // Every other key is treated as a text field, and onInputChanged receives
                        // the FieldKey itself as its first argument.
                        val customField = view as AppEditText
                        customField.setListener(object : AppEditText.OnTextChangedListener(fragment) {
                            override fun onTextChanged(s: String, z: Boolean) {
                                onInputChanged.invoke(field, s, z)
                            }
                        })
                    }
                }
            }

            // Only direct children implementing FocusChainView get a next focus. When no later
            // child qualifies, whatever next focus the view already had is kept.
            for (view in binding.container.children) {
                if (view is FocusChainView) {
                    val nextFocusableView = findNextFocusableView(view, binding)
                    if (nextFocusableView != null) {
                        view.setNextFocus(nextFocusableView)
                    }
                }
            }
        }
    }

    /**
     * Sets up the list, then labels the three picker fields through the injected config.
     */
    fun setupList(context: Context, binding: PersonalDetailsBinding, listAdapter: PersonalDetailsAdapter) {
        binding.recyclerView.apply {
            // The adapter and layout manager are assigned only when absent, so a repeat call keeps
            // the existing ones.
            if (adapter == null) adapter = listAdapter
            if (layoutManager == null) layoutManager = LinearLayoutManager(context)
            // Clearing the animator turns off RecyclerView's default item change animations.
            itemAnimator = null
        }
        viewModel.apply {
            binding.idCardField.setConfig(pickerConfig(context, context.resolve(R.string.label_Sport_IdDocument), CommonPickerField.LabelPosition.TOP))

            binding.birthDateField.setConfig(pickerConfig(context, context.resolve(R.string.label_Sport_DateOfBirth), CommonPickerField.LabelPosition.TOP))

            binding.genderField.setConfig(pickerConfig(context, context.resolve(R.string.label_Sport_Gender), CommonPickerField.LabelPosition.TOP))
        }
    }
}
