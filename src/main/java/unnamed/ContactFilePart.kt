package unnamed

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.net.URLConnection

/** This file as the multipart part [name] of a form, typed by its file name. */
fun java.io.File.preparePart(name: String): MultipartBody.Part =
    MultipartBody.Part.createFormData(
        name,
        this.name,
        asRequestBody(URLConnection.guessContentTypeFromName(this.name)?.toMediaTypeOrNull()),
    )
