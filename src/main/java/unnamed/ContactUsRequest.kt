package unnamed

import com.google.gson.annotations.SerializedName

/** JSON body of contact_us/send (the form without an attachment). */
data class ContactUsRequest(
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("subject") val subject: String?,
    @SerializedName("message") val message: String,
)
