/*
 * Sends the contact form for a ContactUsViewModel. submit launches a coroutine in the view model's
 * scope and picks the request type by the premium flag. It reads the field values out of
 * fieldValues and posts Action.Submit once the send call returns. Any exception in the block goes
 * to showErrorDialog through the coroutine exception handler, including one thrown by a non-null
 * assertion on a missing field value.
 */
package com.pelvevan.app.screens.mainmenu.main.help.contactus

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import unnamed.ContactField
import unnamed.ContactForm
import unnamed.ContactUsFormV2Data
import unnamed.requireValue

/**
 * Returns as soon as the coroutine is launched, so callers don't wait for the send to finish.
 */
internal suspend fun ContactUsViewModel.submit() {
    viewModelScope.launch(CoroutineExceptionHandler { _, error -> showErrorDialog(error) }) {
        // Premium sends a combined name and the selected topic. Standard sends the first and last
        // name, the subject and the current attachment state.
        if (featureFlags.isPremium()) {
            apiService.api.sendV2(
                ContactUsFormV2Data(
                    fieldValues[ContactField.Name]?.value!!,
                    fieldValues[ContactField.Email]?.value!!,
                    selectedTopic.requireValue(),
                    fieldValues[ContactField.Message]?.value!!
                )
            )
        } else {
            apiService.api.send(
                ContactForm(
                    firstName = fieldValues[ContactField.Name]?.value!!,
                    lastName = fieldValues[ContactField.LastName]?.value!!,
                    email = fieldValues[ContactField.Email]?.value!!,
                    subjectTitle = if (featureFlags.isPremium())
                        fieldValues[ContactField.Company]?.value!!
                    else
                        fieldValues[ContactField.Subject]?.value!!,
                    message = fieldValues[ContactField.Message]?.value!!,
                    attachment = attachmentState.value
                )
            )
        }
        // Reached only when the send call returns without throwing; a failure shows its error instead.
        actions.value = ContactUsViewModel.Action.Submit
    }
}
