package unnamed

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/** Live-socket message registration_step_changed ([ClientEvent]): the registration moved to another step; the payload is kept as sent. */
data class RegistrationStepDto(
    @SerializedName("data") val data: JsonObject?,
)
