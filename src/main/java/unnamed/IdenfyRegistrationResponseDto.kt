package unnamed

import com.google.gson.annotations.SerializedName

data class IdenfyRegistrationResponseDto(
    @SerializedName("RedirectUrl")
    private val redirectUrl: String
) {
    fun toDomain(): IdenfyRegistrationResponse = IdenfyRegistrationResponse(redirectUrl)
}
