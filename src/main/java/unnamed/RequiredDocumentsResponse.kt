/*
 * Gson model of the required documents answer; Repository7 turns each document's key into a
 * DocumentCategory.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/** Answer of user/profile/required_documents. */
data class RequiredDocumentsResponse(
    @SerializedName("documents") val documents: List<Document>,
) {
    /**
     * Only key is read there, and keys other than image_id, image_residence and image_payment are
     * dropped.
     */
    data class Document(
        @SerializedName("key") val key: String,
        @SerializedName("title") val title: String?,
        @SerializedName("status") val status: String?,
        @SerializedName("options") val options: List<Option>?,
    )

    data class Option(
        @SerializedName("value") val value: String,
        @SerializedName("label") val label: String?,
    )
}
