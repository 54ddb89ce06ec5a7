package com.pelvevan.app.screens.mainmenu.main.personaldetails

import unnamed.ConstantResultMapper
import unnamed.EmptyListUtils
import unnamed.FieldKey
import unnamed.PinCodeValidator
import unnamed.PostableLiveData

class LoadPersonalDetailsLambda(private val owner: PersonalDetailsViewModel) {
    suspend operator fun invoke() {
        val validators = owner.validators
        val profileRepository = owner.profileRepository
        val keys = profileRepository.filter(validators.fields(), false)
        val lookupRepository = owner.lookupRepository
        // Profile fields with a null value are dropped, so later lookups on those keys give null
        // or false.
        val filteredProfileFields = lookupRepository.fetchProfileFields().mapNotNull { entry ->
            entry.value?.let { entry.key to it }
        }.toMap()
        owner.savedValues = filteredProfileFields.mapValues { (_, pair) -> pair.first }
        // After a clear, every input is rebuilt from the profile; otherwise inputs the user
        // already has are kept and only new keys are built.
        owner.fieldInputs = keys.associateWith { key ->
            if (owner.cleared) {
                owner.wrapFieldValue(key, filteredProfileFields)
            } else {
                owner.fieldInputs[key] ?: owner.wrapFieldValue(key, filteredProfileFields)
            }
        }
        owner.initialFieldValues = keys.associateWith { key -> filteredProfileFields[key]?.first }
        owner.fieldValues = owner.fieldInputs
        // Existing error holders are reused so observers stay attached across reloads.
        owner.fieldErrors = keys.associateWith { key ->
            owner.fieldErrors[key] ?: PostableLiveData()
        }
        owner.fieldErrorsLive = owner.fieldErrors
        owner.fieldEnabled = keys.associateWith { key ->
            if (key != FieldKey.Country) {
                if (EmptyListUtils.asList(
                        arrayOf(FieldKey.LastName, FieldKey.FirstName)
                    ).contains(key)
                ) {
                    // Stays true once the first or last name is editable
                    val submitEnabled = owner.submitEnabled
                    // If first name gives true and last name false, submit stays true.
                    submitEnabled.j(if (submitEnabled.d() != true) (filteredProfileFields[key]?.second ?: false) else true)
                }
                filteredProfileFields[key]?.second ?: false
            } else {
                false
            }
        }
        owner.fieldValidators = keys.associateWith { key ->
            owner.fieldValidators[key] ?: owner.createValidator(key)
        }
        owner.fieldFormatters = keys.associateWith { key ->
            owner.fieldFormatters[key] ?: run {
                val initialValue = owner.initialFieldValues[key]
                when (key) {
                    FieldKey.DateOfBirth -> {
                        // The cast only checks the type; its result is unused and the formatter
                        // does not depend on it.
                        initialValue as String?
                        PinCodeValidator()
                    }

                    FieldKey.Phone -> ConstantResultMapper()
                    else -> owner.createValidator(key)
                }
            }
        }
        // Section values and errors are replaced with new holders each load, starting at empty and
        // null.
        owner.sectionValues = listOf(
            PersonalDetailsFragment.Section.Address,
            PersonalDetailsFragment.Section.Identity,
            PersonalDetailsFragment.Section.Phone
        ).associateWith { PostableLiveData("") }
        owner.sectionErrors = listOf(
            PersonalDetailsFragment.Section.Address,
            PersonalDetailsFragment.Section.Identity,
            PersonalDetailsFragment.Section.Phone
        ).associateWith { PostableLiveData<String?>() }
        owner.fieldVisibility.k(owner.fieldEnabled)
        owner.updateSectionValidity()
        // Cleared is reset last so the next load keeps user inputs.
        owner.cleared = false
    }
}
