/*
 * Gson model of five personal-info fields, each a PersonalInfoFieldDto read from its snake_case
 * JSON key, such as is_politician for isPolitician.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class JobInfoDto(
    @SerializedName("is_politician") val isPolitician: PersonalInfoFieldDto,
    @SerializedName("citizenship") val citizenship: PersonalInfoFieldDto,
    @SerializedName("job_category") val jobCategory: PersonalInfoFieldDto,
    @SerializedName("job_description") val jobDescription: PersonalInfoFieldDto,
    @SerializedName("job_detailed_description") val jobDetailedDescription: PersonalInfoFieldDto
)
