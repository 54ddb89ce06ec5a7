package unnamed

import com.google.gson.annotations.SerializedName

/** One field of the profile answers (personal info, job and employer data): its value and whether the player may change it. */
data class PersonalInfoFieldDto(
    @SerializedName("value") val value: String?,
    @SerializedName("editable") val isEditable: Boolean,
)
