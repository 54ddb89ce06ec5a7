/*
 * Immutable value holder for one phone number string, with data-class equality.
 */
package unnamed

data class ExtraDetails(
    val phoneNumber: String
)
