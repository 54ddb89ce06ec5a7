/*
 * Links a game to a category and a provider, with a live flag and optional display section names.
 */
package unnamed

data class GameDetailsCategoryProviderCrossRefEntity(
    val id: Long = 0,
    val gameId: Long,
    val categoryId: Long,
    val providerId: Long,
    val isLive: Boolean,
    val displaySections: List<String>? = null
)
