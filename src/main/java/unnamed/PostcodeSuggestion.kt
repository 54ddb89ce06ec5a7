/*
 * An immutable postcode suggestion that is compared by all five text fields.
 */
package unnamed

data class PostcodeSuggestion(
    val zipcode: String,
    val locality: String,
    val districtName: String,
    val localityType: String,
    val localityName: String
)
