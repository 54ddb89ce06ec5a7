/*
 * Sends the phone registration: it copies the form's holders into the bundle, calls
 * repository.register, and turns the result into a Registered event or a thrown error.
 */
package com.pelvevan.app.screens.auth.multiselect.register

import unnamed.Assertions
import unnamed.AppSettings
import unnamed.ConsentItem
import unnamed.FieldKey
import unnamed.RegistrationRepository
import unnamed.StringUtils
import unnamed.requireValue

suspend fun PhoneRegisterViewModel.registerSubmit() {
    // also returns the same bundle object, so registerData is the bundle itself with these fields
    // written.
    val registerData = bundle.also {
        it.email = email.requireValue()
        it.personalData[FieldKey.Phone] =
            StringUtils.concat(
                AppSettings.phonePrefix(),
                phone.requireValue().toString()
            )
        it.registrationContract = contract.requireValue()
        bundle.consentData.put(ConsentItem.Privacy, privacyAccepted.requireValue())
        bundle.consentData.put(ConsentItem.Terms, termsAccepted.requireValue())
        bundle.consentData.put(ConsentItem.Marketing, marketingAccepted.requireValue())
    }

    // RegisterIdleResult is the success path; both error results rethrow their own throwable to
    // the caller, and any other result reaches Assertions.unreachable.
    when (val result = repository.register(registerData)) {
        RegistrationRepository.RegisterResult.RegisterIdleResult ->
            events.postValueOnMain(PhoneRegisterViewModel.Event.Registered)
        is RegistrationRepository.RegisterResult.RegisterOtherErrorResult -> throw result.throwable
        is RegistrationRepository.RegisterResult.RegisterErrorResult -> throw result.throwable
        else -> Assertions.unreachable()
    }
}
