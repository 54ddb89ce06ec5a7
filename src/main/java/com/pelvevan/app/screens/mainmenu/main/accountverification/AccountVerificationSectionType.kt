/*
 * Lists the account verification sections. Each carries the translation keys for its title,
 * description and action-required text, optional completed and popover keys, and the id of the
 * dynamic form configuration it loads. Where a section leaves a value out, the defaults apply: an
 * incomplete section reports ActionRequired and submits with the shared form submit key.
 * isCompleted decides for each section whether a loaded form counts as done, and
 * SectionCompletionCheck wraps it for the form configuration.
 */
package com.pelvevan.app.screens.mainmenu.main.accountverification

import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationStatus
import unnamed.FormItemMapper
import unnamed.FormItemMapper.UiState
import unnamed.isActive

enum class AccountVerificationSectionType(
    val titleTranslationKey: String,
    val descriptionTranslationKey: String,
    val actionRequiredTranslationKey: String,
    val configurationId: Int?,
    val incompleteStatus: AccountVerificationStatus = AccountVerificationStatus.ActionRequired,
    val submitTranslationKey: String? = "kyc_verification_form_submit",
    val activationCodeDescriptionTranslationKey: String? = null,
    val activationCodeSubmitTranslationKey: String? = null,
    val completedTitleTranslationKey: String? = null,
    val completedDescriptionTranslationKey: String? = null,
    val completedNoteTranslationKey: String? = null,
    val completionPopoverTitleTranslationKey: String? = null,
    val completionPopoverSubtitleTranslationKey: String? = null,
    val completionPopoverButtonTranslationKey: String? = null,
    val showCompletedFieldValidation: Boolean = false,
    val isAccessRestricted: Boolean = false
) {
    /**
     * It has no configuration id, so formConfiguration cannot build a form for it, and isCompleted
     * always reports it as not done.
     */
    IdentityVerification(
        titleTranslationKey = "identity_verification_title",
        descriptionTranslationKey = "identity_verification_description",
        actionRequiredTranslationKey = "identity_verification_action_required",
        configurationId = null
    ),
    /**
     * It is the only section with an activation code submit key, so it is the only one whose form
     * configuration has that flag set.
     */
    EmailVerification(
        titleTranslationKey = "activation_code_form_title",
        descriptionTranslationKey = "kyc_verification_form_131_section_email",
        actionRequiredTranslationKey = "activation_code_action_required",
        configurationId = 131,
        submitTranslationKey = "kyc_verification_form_131",
        activationCodeDescriptionTranslationKey = "kyc_verification_form_131_section_activation_code",
        activationCodeSubmitTranslationKey = "kyc_verification_form_131_submit",
        completedTitleTranslationKey = "kyc_verification_form_131_fully_completed_title",
        completedDescriptionTranslationKey = "kyc_verification_form_131_fully_completed_description",
        showCompletedFieldValidation = true
    ),
    AdditionalInformation(
        titleTranslationKey = "kyc_verification_form_title",
        descriptionTranslationKey = "kyc_verification_form_desc",
        actionRequiredTranslationKey = "kyc_verification_action_required",
        configurationId = 132,
        incompleteStatus = AccountVerificationStatus.InReview,
        completedDescriptionTranslationKey = "apps_verification_form_filled_subtitle",
        completedNoteTranslationKey = "kyc_verification_form_pending_note",
        completionPopoverTitleTranslationKey = "apps_additional_information_filled_title",
        completionPopoverSubtitleTranslationKey = "apps_additional_information_filled_subtitle",
        completionPopoverButtonTranslationKey = "apps_additional_information_filled_button"
    ),
    FinancialStatus(
        titleTranslationKey = "kyc_verification_form_2_title",
        descriptionTranslationKey = "kyc_verification_form_2_desc",
        actionRequiredTranslationKey = "kyc_verification_2_action_required",
        configurationId = 133,
        completedDescriptionTranslationKey = "apps_verification_form_filled_subtitle",
        completedNoteTranslationKey = "kyc_verification_form_pending_note",
        isAccessRestricted = true
    );

    /**
     * HTML and message items are ignored among the active items. The section is complete when
     * every remaining item is read-only, and also when none remain, because takeIf turns the empty
     * list into null and the result falls back to true. For example, active items [message,
     * read-only text, editable select] leave two, and the editable one makes the result false.
     */
    fun isCompleted(form: FormItemMapper.DynamicForm): Boolean =
        when (this) {
            IdentityVerification -> false
            AdditionalInformation,
            FinancialStatus,
            -> form.items
                .filter { it.isActive(form.items) }
                .filter { it !is UiState.HtmlUiState && it !is UiState.MessageUiState }
                .takeIf { it.isNotEmpty() }
                ?.all(UiState::isReadOnly) ?: true
            // The value is read from the step's additional data. A missing map or key, or any text
            // other than "true" in any letter case, yields false.
            EmailVerification ->
                form.stepData.additionalData?.get("IsActivationCodeCompleted")?.toString()?.toBoolean() ?: false
        }
}
