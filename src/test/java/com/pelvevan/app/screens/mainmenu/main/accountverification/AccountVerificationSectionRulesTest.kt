/*
 * Plain JUnit tests, with no Robolectric runner, of form mapping and section completion rules.
 * JSON for a step is built from the `item()` and `step()` string templates and parsed with Gson
 * into StepDataDto. It is copied into StepData, and its items pass through `FormState.of` and
 * `FormItemMapper.toUiStates` into a DynamicForm. The tests check how a refused email maps and how
 * `isCompleted` decides for several section types. They also check which events
 * RegistrationFieldValidator raises while typing, and email completion from the step's
 * AdditionalData.
 */
package com.pelvevan.app.screens.mainmenu.main.accountverification

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.AppDispatchers
import unnamed.FieldKind
import unnamed.FormItemMapper
import unnamed.FormState
import unnamed.RegistrationFieldValidator
import unnamed.StepData
import unnamed.StepDataDto
import unnamed.ValidationError
import unnamed.ValidationResult

/**
 * The rules the account verification sections rest on: a dynamic form step as the server sends it
 * becomes the form's UI states (a field the server refused shows as an error with its message
 * key), and each section decides from its form whether it is complete.
 */
class AccountVerificationSectionRulesTest {

    /**
     * `orEmpty()` makes a step without Items map to no UI states instead of failing.
     */
    private fun form(json: String): FormItemMapper.DynamicForm {
        val dto = Gson().fromJson(json, StepDataDto::class.java)
        val step = StepData(dto.id, dto.configurationId, dto.step, dto.name, dto.isFinal, dto.handlers, dto.hasError,
            dto.error, dto.items, dto.additionalData)
        return FormItemMapper.DynamicForm(step, FormItemMapper.toUiStates(dto.items.orEmpty().map(FormState::of)))
    }

    /**
     * With error null, the let yields null, giving `"HasErrors":false,"Error":null`; with "X" it
     * gives `"HasErrors":true,"Error":"X"`. `extra` is spliced in after TranslationKey, so it must
     * begin with a comma; "Email" gets key "field_email".
     */
    private fun item(name: String, type: String, readOnly: Boolean = false, error: String? = null, extra: String = "") =
        """{"ItemTypeName":"$type","Name":"$name","IsMandatory":true,"Hidden":false,"ReadOnly":$readOnly,
            "HasErrors":${error != null},"Error":${error?.let { "\"$it\"" }},
            "AdditionalData":{"TranslationKey":"field_${name.lowercase()}"$extra}}"""

    /**
     * The default "null" makes AdditionalData a JSON null.
     */
    private fun step(vararg items: String, additional: String = "null") =
        """{"Id":1,"ConfigurationId":132,"Step":1,"Name":"Form","IsFinal":false,"HasError":false,
            "Items":[${items.joinToString(",")}],"AdditionalData":$additional}"""

    @Test
    fun aRefusedFieldShowsItsErrorAndItemsWithoutAViewAreDropped() {
        // Three items go in, yet `single()` below proves only one UI state comes out.
        val form = form(step(
            item("Email", "Email", error = "InvalidEmailAddress", extra = ""","PersonalDataType":1"""),
            item("Password", "Password"),
            item("Spacer", "Separator"),
        ))

        val email = form.items.single() as FormItemMapper.UiState.TextInputFieldUiState
        assertEquals(FieldKind.Email, email.type)
        assertEquals("field_email", email.defaultValue)
        assertTrue(email.isEmailInput)
        assertEquals(ValidationResult.Invalid(ValidationError.Generic), email.validationResult)
        // The server's error "InvalidEmailAddress" maps to the lower-cased key with a "register_"
        // prefix.
        assertEquals("register_invalidemailaddress", email.errorMessage)
    }

    @Test
    fun aFormSectionIsCompleteOnceEveryActiveInputIsReadOnly() {
        val type = AccountVerificationSectionType.AdditionalInformation
        // This field applies only when Employed is "yes".
        val employer = item("Employer", "Text", extra = ""","RequiredField":"Employed","RequiredValue":"yes"""")

        // An editable Text input leaves the section incomplete; the Message item alone does not
        // count, as the Message-only form further down shows.
        assertFalse(type.isCompleted(form(step(item("Occupation", "Text"), item("Note", "Message")))))
        assertTrue(type.isCompleted(form(step(item("Occupation", "Text", readOnly = true), item("Note", "Message")))))
        // The employer field applies only to an employed player: while it does not, it is not asked.
        assertTrue(type.isCompleted(form(step(item("Employed", "Checkbox", readOnly = true), employer))))
        assertTrue(type.isCompleted(form(step(item("Note", "Message")))))
        // The same empty-ish step is not complete for IdentityVerification, so the rule differs
        // per section.
        assertFalse(AccountVerificationSectionType.IdentityVerification.isCompleted(form(step())))
    }

    @Test
    fun typingAsksTheOperatorAboutAPersonalCodeAndPlacesAboutAnAddressOnly() {
        // The replace inserts a FormatRegex just before "Hidden" in the Code item only.
        val items = form(step(
            item("Code", "Text", extra = ""","PersonalDataType":3.0""").replace(""""Hidden"""", """"FormatRegex":"[0-9]{11}","Hidden""""),
            item("Street", "Text", extra = ""","PersonalDataType":4.0"""),
            item("PostalCode", "Text"),
        )).items
        val events = mutableListOf<RegistrationFieldValidator.ValidationEvent>()
        val rules = RegistrationFieldValidator(AppDispatchers())
        for ((name, value) in listOf("Code" to "39001010000", "Street" to "Gedimino", "PostalCode" to "01100")) {
            // Each call starts from the unchanged items, and every raised event is collected in
            // order.
            rules.updateFieldsForInput(items, name, value, false) { events += it }
        }
        // The 11-digit code fits the pattern and triggers a personal-code check; the street
        // triggers address predictions; PostalCode raises nothing.
        assertEquals(listOf(
            RegistrationFieldValidator.ValidationEvent.ValidatePersonalCode("39001010000", "Code"),
            RegistrationFieldValidator.ValidationEvent.FetchAddressPredictions("Street", "Gedimino"),
        ), events)
    }

    @Test
    fun theEmailSectionIsCompleteWhenTheStepSaysTheActivationCodeIsDone() {
        val type = AccountVerificationSectionType.EmailVerification
        // The string "True" counts as done, while false or missing AdditionalData does not.
        assertTrue(type.isCompleted(form(step(additional = """{"IsActivationCodeCompleted":"True"}"""))))
        assertFalse(type.isCompleted(form(step(additional = """{"IsActivationCodeCompleted":false}"""))))
        assertFalse(type.isCompleted(form(step())))
    }
}
