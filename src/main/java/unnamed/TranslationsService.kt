package unnamed

interface TranslationsService {

    @i68
    @wg4("restapi/v1/translations")
    suspend fun getTranslations(
        @vy4("content-language") langIso: String,
    ): Map<String, String>
}
