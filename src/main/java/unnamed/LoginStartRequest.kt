package unnamed

import com.google.gson.annotations.SerializedName

/** Body of v2 login/start: the chosen login method. */
data class LoginStartRequest(
    @SerializedName("ConfigurationId") val configurationId: Long?,
    @SerializedName("AdditionalData") val additionalData: AdditionalData? = null,
)
