/*
 * Turns registration fields into personal-info form keys, one key per field in input order, and
 * leaves out the full SSN when both switches ask for it.
 */
package unnamed

class PersonalInfoFieldMapper(
    val config: AccountRepository
) {
    /**
     * Duplicate fields give duplicate keys, empty input gives an empty list, and every call
     * returns a new ArrayList.
     */
    fun mapToPersonalFields(fields: List<RegistrationField>, hideSsn: Boolean): ArrayList<FieldKey> {
        val arrayList = ArrayList<FieldKey>()

        // Any value without a branch below throws NoWhenBranchMatchedException, so no list is
        // returned at all.
        fields.forEach { field ->
            when (field) {
                RegistrationField.FIRST_NAME -> arrayList.add(FieldKey.FirstName)
                RegistrationField.MIDDLE_NAME -> arrayList.add(FieldKey.MiddleName)
                RegistrationField.LAST_NAME -> arrayList.add(FieldKey.LastName)
                RegistrationField.BIRTH_DATE -> arrayList.add(FieldKey.DateOfBirth)
                RegistrationField.SSN4 -> arrayList.add(FieldKey.SsnLast4)
                RegistrationField.SSN -> {
                    // SsnFull is dropped only when hideSsn is true and config.isSsnHidingEnabled()
                    // also returns true, and the config is consulted only in that case; SSN4 is
                    // never filtered.
                    if (!hideSsn || !config.isSsnHidingEnabled()) {
                        arrayList.add(FieldKey.SsnFull)
                    }
                }
                RegistrationField.ADDRESS_LINE -> arrayList.add(FieldKey.AddressLine)
                RegistrationField.COUNTRY_ISO3 -> arrayList.add(FieldKey.Country)
                RegistrationField.CITY -> arrayList.add(FieldKey.City)
                RegistrationField.ZIP_CODE -> arrayList.add(FieldKey.ZipCode)
                RegistrationField.STATE_ISO -> arrayList.add(FieldKey.Province)
                RegistrationField.MOBILE_NUMBER -> arrayList.add(FieldKey.Phone)
                RegistrationField.SEX -> arrayList.add(FieldKey.Gender)
                RegistrationField.LANGUAGE -> arrayList.add(FieldKey.Language)
                RegistrationField.CASH_IDENTIFICATION_ID -> arrayList.add(FieldKey.BankAccount)
                else -> throw NoWhenBranchMatchedException()
            }
        }
        return arrayList
    }

    /** [mapToPersonalFields] under the name the change-address form calls. */
    fun filterFields(fields: List<RegistrationField>, hideSsn: Boolean): ArrayList<FieldKey> = mapToPersonalFields(fields, hideSsn)
}
