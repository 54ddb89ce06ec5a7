/*
 * Retrofit GET returning translations as a string map, with the language sent in the
 * content-language header.
 */
package unnamed

import retrofit2.http.GET
import retrofit2.http.Header

interface TranslationsService {

    @ContentRequest
    @GET("restapi/v1/translations")
    suspend fun getTranslations(
        @Header("content-language") langIso: String,
    ): Map<String, String>
}
