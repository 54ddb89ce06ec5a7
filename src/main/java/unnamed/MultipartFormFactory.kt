/*
 * Builds a form-encoded multipart body from a contact form: five text fields, then the attachment
 * when one is present.
 */
package unnamed

import okhttp3.MultipartBody
import okhttp3.MultipartBody.Part.Companion.createFormData

fun toMultipartBody(form: ContactForm): MultipartBody {
    val reqBuilder = MultipartBody.Builder()
        .setType(MultipartBody.FORM)

    reqBuilder.addPart(createFormData("first_name", form.firstName))
    reqBuilder.addPart(createFormData("last_name", form.lastName))
    // The !! throws NullPointerException when the email address is null, before any body is built.
    reqBuilder.addPart(createFormData("email_address", form.emailAddress!!))
    reqBuilder.addPart(createFormData("subject", form.subject))
    reqBuilder.addPart(createFormData("text", form.text))

    val file = form.file
    // With no file, the body holds only the five text parts.
    if (file != null) {
        reqBuilder.addPart(file.preparePart("file"))
    }

    return reqBuilder.build()
}
