package unnamed

import com.google.gson.annotations.SerializedName

/** Body of dynamic_form/submit: the step with the values filled in. */
data class DynamicFormSubmitRequest(
    @SerializedName("FormId") val formId: Long,
    @SerializedName("StepData") val stepData: StepDataDto,
)
