/*
 * Builds all per-field state of the personal details form from the profile fields fetched through
 * the owner's account service. The surviving keys drive every per-field map assigned on the owner,
 * and existing errors, validators and converters are kept for keys that already have one. Inputs
 * are also kept unless handlingOnCleared is set. The method finishes by publishing the enabled
 * map, refreshing section validity and clearing handlingOnCleared, so the next load reuses
 * existing inputs.
 */
package com.pelvevan.app.screens.mainmenu.main.personaldetails

import unnamed.ConstantResultMapper
import unnamed.FieldKey
import unnamed.PinCodeValidator
import unnamed.PostableLiveData
import unnamed.Converter
import unnamed.ValidationResult

class LoadPersonalDetailsLambda(private val owner: PersonalDetailsViewModel) {
    suspend operator fun invoke() {
        val lookupRepository = owner.accountService
        // Entries with a null value are dropped. Each kept value is a pair whose first is the
        // field value and whose second is its editable flag, as the enabled map reads it.
        val filteredProfileFields = lookupRepository.fetchProfileFields().mapNotNull { entry ->
            entry.value?.let { entry.key to it }
        }.toMap()
        val keys = filteredProfileFields.keys.toList()
        owner.savedValues = filteredProfileFields.mapValuesTo(LinkedHashMap()) { (_, pair) -> pair.first }
        // When handlingOnCleared is set, every input is rebuilt. Otherwise an existing input is
        // kept, so a reload does not replace it.
        owner.inputs = keys.associateWith { key ->
            if (owner.handlingOnCleared) {
                owner.createFieldInput(key, filteredProfileFields)
            } else {
                owner.inputs[key] ?: owner.createFieldInput(key, filteredProfileFields)
            }
        }
        owner.initialValues = keys.associateWith { key -> filteredProfileFields[key]?.first }
        owner.values = owner.inputs
        owner.fieldErrors = keys.associateWith { key ->
            owner.fieldErrors[key] ?: PostableLiveData()
        }
        owner.fieldErrorsLive = owner.fieldErrors
        owner.enabled = keys.associateWith { key ->
            if (key != FieldKey.Country) {
                if (listOf(FieldKey.LastName, FieldKey.FirstName).contains(key)) {
                    // Stays true once the first or last name is editable
                    val submitEnabled = owner._saveEnable
                    // A key with no entry counts as not editable. For example, if last name is
                    // editable and first name is not, the save button still ends up enabled.
                    submitEnabled.postValueOnMain(if (submitEnabled.value != true) (filteredProfileFields[key]?.second ?: false) else true)
                }
                filteredProfileFields[key]?.second ?: false
            } else {
                false
            }
        }
        owner.fieldValidators = keys.associateWith { key ->
            owner.fieldValidators[key] ?: owner.createValidator(key)
        }
        owner.fieldConverters = keys.associateWith { key ->
            owner.fieldConverters[key] ?: run {
                val initialValue = owner.initialValues[key]
                when (key) {
                    // Date of birth gets a PinCodeValidator and phone gets a ConstantResultMapper.
                    // Every other key uses a validator from createValidator, and all of them are
                    // cast to Converter<Any>.
                    FieldKey.DateOfBirth -> {
                        initialValue as String?
                        PinCodeValidator()
                    }

                    FieldKey.Phone -> ConstantResultMapper()
                    else -> owner.createValidator(key)
                } as Converter<Any>
            }
        }
        // Unlike the per-field maps, section values and section errors are replaced with new
        // objects on every load. Section values start as empty strings.
        owner.sectionValues = listOf(
            PersonalDetailsFragment.Section.Address,
            PersonalDetailsFragment.Section.Identity,
            PersonalDetailsFragment.Section.Phone
        ).associateWith { PostableLiveData<Any>("") }
        owner.sectionErrors = listOf(
            PersonalDetailsFragment.Section.Address,
            PersonalDetailsFragment.Section.Identity,
            PersonalDetailsFragment.Section.Phone
        ).associateWith { PostableLiveData<ValidationResult>() }
        // The enabled map is posted as form visibility before section validity is recomputed.
        owner._formVisibility.postValueOnMain(owner.enabled)
        owner.updateSectionValidity()
        owner.handlingOnCleared = false
    }
}
