/*
 * Gson response holding a list of file strings under the files key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class DownloadW2gFormRequestResponse(
    @SerializedName("files")
    val files: List<String>,
)
