/*
 * Gson request body for job information; keys are serialized in snake_case, and every field is
 * nullable but has no default.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UpdateJobInfoRequest(
    @SerializedName("citizenship")
    val citizenship: String?,
    @SerializedName("job_category")
    val jobCategory: String?,
    @SerializedName("job_description")
    val jobDescription: String?,
    @SerializedName("job_detailed_description")
    val jobDetailedDescription: String?
)
