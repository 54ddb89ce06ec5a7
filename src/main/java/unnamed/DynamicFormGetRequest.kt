package unnamed

import com.google.gson.annotations.SerializedName

/** Body of dynamic_form/get: which server-driven form to load. */
data class DynamicFormGetRequest(
    @SerializedName("FormId") val formId: Long?,
)
