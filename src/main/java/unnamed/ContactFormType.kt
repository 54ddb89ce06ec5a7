package unnamed

import com.google.gson.annotations.SerializedName

/** A subject of the contact form (contact_us/form_types). */
data class ContactFormType(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
)
