package unnamed

/**
 * The player data fields of the registration, personal details and KYC forms; a field's values
 * and errors are kept in maps under its key.
 */
enum class FieldKey {
    // The forms branch on the ordinals of the first fifteen (AddressFormViewModel,
    // PersonalDetailsViewModel, ChangeAddressViewModel and their handlers): 3 the birth date's
    // picker, 6 the address line, 8 the city, 9 the postal code, 10 the province, 11 the phone,
    // 14 the gender's picker.
    FirstName,
    MiddleName,
    LastName,
    DateOfBirth,
    SsnLast,
    SsnFull,
    AddressLine,
    Country,
    City,
    ZipCode,
    Province,
    Phone,
    Email,
    Login,
    Gender,
    SecondLastName,
    BirthDate,
    PlaceOfBirth,
    Citizenship,
    State,
    PlayerState,
    Address,
    PersonalCode,
    IdCard,
    BankAccount,
    Language;

    companion object {
        /** The name the registration's field mapper uses for [SsnLast]. */
        @JvmField
        val SsnLast4 = SsnLast
    }
}
