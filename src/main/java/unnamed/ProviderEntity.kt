/*
 * Provider record with an id and a nullable name, translated name and image URL.
 */
package unnamed

data class ProviderEntity(
    val id: Long,
    val name: String?,
    val translatedName: String?,
    val imageUrl: String?
)
