/*
 * Turns the repository's account details into a map from field key to a pair of a value and an
 * editable flag. Every field takes its value directly, except province, which is matched by name
 * against the full list from the source's API. A flag is true only when includeValues is true and
 * that field is editable.
 */
package unnamed

class PersonalInfoMapper(
    val context: AccountRepository,
    val source: PersonalInfoSource
) {
    /**
     * Example: with includeValues false, every flag is false, but the values are still present.
     * The province lookup still runs first and suspends on its fetch either way.
     */
    suspend fun buildPersonalInfoMap(includeValues: Boolean): Map<FieldKey, Pair<Any?, Boolean>> {
        val info: AccountDetails = context.getAccountDetails()
        // The province name is resolved to a province through a network list. It is null when no province
        // matches.
        val findByName: ProvinceEntity? = findByName(info.province.value)
        // Gender is the only field that may be missing as a whole; it then maps to a null value
        // and a false flag.
        val gender = info.gender
        return mapOf(
            Pair(FieldKey.FirstName, Pair(info.firstName.value, includeValues && info.firstName.editable)),
            Pair(FieldKey.MiddleName, Pair(info.middleName.value, includeValues && info.middleName.editable)),
            Pair(FieldKey.LastName, Pair(info.lastName.value, includeValues && info.lastName.editable)),
            Pair(FieldKey.DateOfBirth, Pair(info.dateOfBirth.value, includeValues && info.dateOfBirth.editable)),
            Pair(FieldKey.SsnFull, Pair(info.ssn.value, includeValues && info.ssn.editable)),
            Pair(FieldKey.AddressLine, Pair(info.addressLine.value, includeValues && info.addressLine.editable)),
            Pair(FieldKey.City, Pair(info.city.value, includeValues && info.city.editable)),
            Pair(FieldKey.ZipCode, Pair(info.zipCode.value, includeValues && info.zipCode.editable)),
            Pair(FieldKey.Province, Pair(findByName, includeValues && info.province.editable)),
            Pair(FieldKey.Phone, Pair(info.phone.value, includeValues && info.phone.editable)),
            Pair(
                FieldKey.Gender,
                Pair(
                    if (gender != null) gender.value else null,
                    gender != null && includeValues && gender.editable
                )
            )
        )
    }

    /**
     * Fetches the whole list on each call and returns the first province whose name matches exactly,
     * or null if none does.
     */
    suspend fun findByName(name: String): ProvinceEntity? {
        // fetchAll is called with false on every lookup, and a name with no match scans the whole
        // list before returning null.
        val list = source.api.fetchAll(false)
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.name == name) {
                return next
            }
        }
        return null
    }
}
