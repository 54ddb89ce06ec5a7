package unnamed

import com.google.gson.annotations.SerializedName

/** Body of dynamic_form/get: which server-driven form to load, its step, and values already known. */
data class DynamicFormGetRequest(
    @SerializedName("FormId") val formId: Long?,
    @SerializedName("Step") val step: Int? = null,
    @SerializedName("Fields") val fields: Map<String, String?>? = null,
)
