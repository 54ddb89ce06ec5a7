package unnamed

import java.io.File

/** A contact-us message: the sender, the subject and text, and an optional attached file. */
data class ContactForm(
    val firstName: String,
    val lastName: String,
    val email: String,
    val message: String,
    val subjectTitle: String,
    val attachment: File?,
) {
    /** The names the multipart form (toMultipartBody) reads. */
    val emailAddress: String? get() = email
    val subject: String get() = subjectTitle
    val text: String get() = message
    val file: File? get() = attachment
}
