/*
 * Collects the personal data form's current values and submits them through the owner's event
 * source. It then asks the screen to show the exit dialog. The owner supplies both the field state
 * that is read and the channel that carries the navigation event.
 */
package com.pelvevan.app.screens.mainmenu.main.personaldata

import java.time.ZonedDateTime
import unnamed.FieldKey
import unnamed.Gender
import unnamed.ProvinceEntity

class SavePersonalDataLambda(private val owner: PersonalDataViewModel) {
    suspend operator fun invoke() {
        val addressFormViewModel = owner.fieldState
        val profileService = owner.eventSource
        // First, last and middle names are read as raw values, and every other field is read in
        // formatted form. Each cast is nullable, so a missing value passes null, but a value of
        // another type throws ClassCastException.
        profileService.submit(
            firstName = addressFormViewModel.getRawFieldValue(FieldKey.FirstName) as String?,
            lastName = addressFormViewModel.getRawFieldValue(FieldKey.LastName) as String?,
            dateOfBirth = addressFormViewModel.getFormattedFieldValue(FieldKey.DateOfBirth) as ZonedDateTime?,
            addressLine = addressFormViewModel.getFormattedFieldValue(FieldKey.AddressLine) as String?,
            city = addressFormViewModel.getFormattedFieldValue(FieldKey.City) as String?,
            zipCode = addressFormViewModel.getFormattedFieldValue(FieldKey.ZipCode) as String?,
            province = addressFormViewModel.getFormattedFieldValue(FieldKey.Province) as ProvinceEntity?,
            phone = addressFormViewModel.getFormattedFieldValue(FieldKey.Phone) as String?,
            ssnFull = addressFormViewModel.getFormattedFieldValue(FieldKey.SsnFull) as String?,
            gender = addressFormViewModel.getFormattedFieldValue(FieldKey.Gender) as Gender?,
            middleName = addressFormViewModel.getRawFieldValue(FieldKey.MiddleName) as String?
        )
        // This is only reached after submit returns normally, so a throwing submit never requests
        // the exit dialog.
        owner.navigationChannel.send(PersonalDataViewModel.Navigation.ShowExitDialog)
    }
}
