/*
 * One suspend call reads the personal details once. A fixed array of eighteen key pairs is then
 * built from them and spread into a read-only map that callers look up by field key.
 */
package unnamed

/**
 * Maps the player's personal details to profile field values and whether each can be edited.
 * @param api to use to fetch data
 */
class ProfileFieldsMapper(
    private val api: ProfileRepository
) {
    /**
     * fetch profile fields data
     */
    suspend fun fetchProfileFields(): Map<FieldKey, Pair<Any?, Boolean?>?> {
        // Suspends until the repository returns, and any exception it throws leaves
        // fetchProfileFields without building a map.
        val details = api.mapPersonalDetails()
        // Every key is always present. When a detail is null, its entry holds null instead of a
        // pair, so a missing field differs from one whose value is null. Date of birth prefers
        // playerDobDate over the raw value but keeps the raw field's edit flag.
        val pairs = arrayOf(
            FieldKey.Login to
                details.playerLogin?.let { it.value to it.canEdit },
            FieldKey.FirstName to
                details.playerFirstName?.let { it.value to it.canEdit },
            FieldKey.MiddleName to
                details.playerMiddleName?.let { it.value to it.canEdit },
            FieldKey.LastName to
                details.playerLastName?.let { it.value to it.canEdit },
            FieldKey.Language to
                details.playerLanguage?.let { it.value to it.canEdit },
            FieldKey.DateOfBirth to
                details.playerDob?.let { playerDob ->
                    (details.playerDobDate ?: playerDob.value) to playerDob.canEdit
                },
            FieldKey.SsnFull to
                details.playerSocialSecurityNumber?.let { it.value to it.canEdit },
            FieldKey.AddressLine to
                details.playerAddress?.let { it.value to it.canEdit },
            FieldKey.City to
                details.playerCity?.let { it.value to it.canEdit },
            FieldKey.ZipCode to
                details.playerPostalCode?.let { it.value to it.canEdit },
            FieldKey.BankAccount to
                details.playerBankAccount?.let { it.value to it.canEdit },
            FieldKey.Phone to
                details.playerPhoneNumber?.let { it.value to it.canEdit },
            FieldKey.Gender to details.playerGender?.let { it.value to it.canEdit },
            FieldKey.SecondLastName to details.playerSecondLastName?.let { it.value to it.canEdit },
            FieldKey.Country to details.playerCountryName?.let { it.value to it.canEdit },
            FieldKey.PlayerState to details.playerState?.let { it.value to it.canEdit },
            FieldKey.PlaceOfBirth to details.playerPlaceOfBirthCountry?.let { it.value to it.canEdit },
            FieldKey.Email to details.playerEmail?.let { it.value to it.canEdit }
        )
        // mapOf keeps the array's insertion order. A repeated key would let the later pair win,
        // but each key here appears once.
        return mapOf(*pairs)
    }
}
