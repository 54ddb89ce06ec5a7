package unnamed

/**
 * The player data fields of the registration, personal details and KYC forms; a field's values
 * and errors are kept in maps under its key.
 */
enum class FieldKey {
    Login,
    Email,
    Phone,
    FirstName,
    MiddleName,
    LastName,
    SecondLastName,
    DateOfBirth,
    BirthDate,
    PlaceOfBirth,
    Gender,
    Citizenship,
    Country,
    Province,
    State,
    PlayerState,
    City,
    Address,
    AddressLine,
    ZipCode,
    PersonalCode,
    SsnFull,
    SsnLast,
    IdCard,
    BankAccount,
    Language;

    companion object {
        /** The name the registration's field mapper uses for [SsnLast]. */
        @JvmField
        val SsnLast4 = SsnLast
    }
}
