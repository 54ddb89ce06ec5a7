/*
 * Acts as one of two callbacks, chosen by kind. Kind 0 casts the target to a listener and sends it
 * a favorite-click event for the first game in the payload category, returning what the listener
 * returns. Any other kind treats the target as the contact-us fragment, the payload as a map entry
 * keyed by a form field, and the argument as that field's validation result. It then shows that
 * result on the matching view in the fragment's contact form binding.
 */
package unnamed

import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.screens.mainmenu.main.help.contactus.ContactUsFragment
import com.pelvevan.featurecommon.view.CommonPickerField

class ContactFieldErrorBinder(
	// Stored arguments captured from enclosing scope.
	// Target object reference.
	private val target: Any?,
	private val payload: Any?,
	private val kind: Int,
) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? {
		when (kind) {
			0 -> {
				val l = target as Function1<Any?, Unit>
				val categoryWithGames = payload as HomeItem.CategoryWithGames
				// first() throws if the category's gamesDetails list is empty.
				return l.invoke(HomeEvent.OnFavoriteClick(categoryWithGames.gamesDetails.first()))
			}

			else -> {
				val owner = target as ContactUsFragment
				val entry = payload as Map.Entry<*, *>
				val validationResult = p1 as ValidationResult
				val field = entry.key as ContactFormField
				val binding = (owner.getBinding() as FragmentContactUsBinding).contactForm
				val fieldById: ConstraintLayout =
					when (field) {
						ContactFormField.FirstName -> binding.firstNameField
						ContactFormField.LastName -> binding.lastNameField
						ContactFormField.Email -> binding.emailField
						ContactFormField.Message -> binding.messageField
						ContactFormField.Phone -> binding.phoneField
						ContactFormField.Topic -> binding.topicField
					}
				// Text fields get a per-field message only for InputErrorState, and both success
				// and idle pass null. Picker fields instead receive a ValidationState whose
				// invalid text is the error's toString().
				if (fieldById is AppEditText) {
					val errorMessage: String? =
						when (validationResult) {
							is ValidationResult.InputErrorState -> {
								when (field) {
									ContactFormField.FirstName -> StringResources.getString(owner.requireContext(), 2132084402)
									ContactFormField.LastName -> StringResources.getString(owner.requireContext(), 2132084408)
									ContactFormField.Email -> StringResources.getString(owner.requireContext(), 2132084389)
									ContactFormField.Message -> StringResources.getString(owner.requireContext(), 2132084414)
									ContactFormField.Phone -> StringResources.getString(owner.requireContext(), 2132084413)
									ContactFormField.Topic -> ""
								}
							}
							ValidationResult.NavigationSuccess, ValidationResult.Idle -> null
						}
					fieldById.showValidation(validationResult, errorMessage)
				} else if (fieldById is CommonPickerField) {
					val state: CommonPickerField.ValidationState =
						when (validationResult) {
							is ValidationResult.InputErrorState -> CommonPickerField.ValidationState.Invalid(validationResult.error.toString())
							ValidationResult.NavigationSuccess -> CommonPickerField.ValidationState.Valid
							ValidationResult.Idle -> CommonPickerField.ValidationState.Idle
						}
					fieldById.setValidationState(state)
				}
			}
		}
		return Unit
	}
}
