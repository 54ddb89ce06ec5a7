/*
 * Holds the fields of a contact form, with an optional attachment state.
 */
package unnamed

data class ContactUsFormData(
    val firstName: String,
    val lastName: String,
    val email: String,
    val subject: String,
    val question: String,
    val file: Attachments.State?,
)
