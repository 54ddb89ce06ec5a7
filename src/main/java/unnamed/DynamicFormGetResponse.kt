package unnamed

import com.google.gson.annotations.SerializedName

/** Answer of dynamic_form/get and submit: the form's current step. */
data class DynamicFormGetResponse(
    @SerializedName("FormId") val formId: Long,
    @SerializedName("StepData") val stepData: StepDataDto,
) {
    /** The step as the app holds it. */
    fun toDomainProfile() = with(stepData) {
        StepData(id, configurationId, step, name, isFinal, handlers, hasError, error, items, additionalData)
    }
}
