package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every field is required; Gson may still leave them null when the JSON omits a key.
 */
data class JobInfoDto(
    @SerializedName("is_politician") val isPolitician: JobField,
    @SerializedName("citizenship") val citizenship: JobField,
    @SerializedName("job_category") val jobCategory: JobField,
    @SerializedName("job_description") val jobDescription: JobField,
    @SerializedName("job_detailed_description") val jobDetailedDescription: JobField
)
