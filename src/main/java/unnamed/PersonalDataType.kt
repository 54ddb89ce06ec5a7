package unnamed

/**
 * Which personal datum a dynamic form field holds, from the field's "PersonalDataType" attribute
 * (a number); 0 or an unknown number is [None].
 */
enum class PersonalDataType(val value: Int) {
    None(0),
    Email(1),
    PhoneNumber(2),
    PersonalCode(3),
    Address(4),
    City(5),
    PostalCode(6);

    companion object {
        fun fromValue(value: Int): PersonalDataType = entries.firstOrNull { it.value == value } ?: None
    }
}
