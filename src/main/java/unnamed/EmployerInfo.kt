/*
 * Holds an employer's name, address, region ids and business phone, all nullable.
 */
package unnamed

data class EmployerInfo(
    val name: String?,
    val streetAddress: String?,
    val city: String?,
    val provinceId: Long?,
    val countryId: Int?,
    val postalCode: String?,
    val businessPhoneNumber: String?,
    val businessPhoneExtension: String?
)
