/*
 * Gson model of a user limit, with an id, a title, a disabled flag, a field list and a list of
 * data entries.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * items has no backing field, so Gson neither reads nor writes it, and it returns the same list as
 * data.
 */
data class UserLimitDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("data")
    val data: List<UserLimitDataDto>,
    @SerializedName("disabled")
    val disabled: Boolean,
    @SerializedName("fields")
    val fields: List<UserLimitFieldDto>
) {
    /** The amounts by period under the names LimitMapper reads. */
    val items: List<UserLimitDataDto> get() = data
}
