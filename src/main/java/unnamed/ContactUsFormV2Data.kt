package unnamed

import com.google.gson.annotations.SerializedName

/** JSON body of contact_us/send as the premium form sends it: name, e-mail, the chosen topic and the text. */
data class ContactUsFormV2Data(
    @SerializedName("name") val name: String,
    @SerializedName("email") val email: String,
    @Transient val topic: Topic,
    @SerializedName("message") val message: String,
) {
    @SerializedName("form_type_id")
    val formTypeId: Long = topic.id
}
