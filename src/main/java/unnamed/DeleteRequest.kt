/*
 * Builds a CasinoItemReview from a stored GameDetailsEntity. It first loads the entity's provider
 * from the local source and gives up with null when none is found. It then calls deleteItem on the
 * category source with the game id and uses that result as isActive. Most remaining fields are
 * copied straight from the entity.
 */
package unnamed

import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope

public class DeleteRequest(
    public val repository: CasinoRepository,
    public val item: GameDetailsEntity,
) {
    public suspend operator fun invoke(block: CoroutineScope): CasinoItemReview? {
        // With no stored provider for item.providerId, no review is produced.
        val provider: Provider = repository.localSource.loadFirstItem(item.providerId)?.let { io.sentry.config.b.a(it) } ?: return null
        val useCases = repository.categorySource.deleteItem(item.gameId)
        // The nested Provider keeps the loaded provider's id, link, aliases and draft flag, but it
        // takes categoryName from item.providerName. A maxPayout that is the literal text "null"
        // becomes zero, while any other non-numeric text makes BigDecimal throw
        // NumberFormatException.
        return CasinoItemReview(
            gameId = item.gameId,
            providerGameId = item.providerGameId,
            name = item.name,
            slug = item.slug,
            isActive = useCases,
            screenshots = item.features.split("|||").filter {
                // Features are stored as one string joined by "|||", so "A|||B|||" splits into
                // "A", "B" and "" and the blank piece is dropped.
                it.isNotBlank()
            }.map {
                GameFeature.fromValue(it)
            },
            imageUrl = item.imageUrl?.toUrl(),
            gameImageUrl = item.gameImageUrl?.toUrl(),
            provider = Provider(
                id = provider.id,
                categoryName = item.providerName,
                link = provider.link,
                publicCategoryAliases = provider.publicCategoryAliases,
                hasActiveDraftApplication = provider.hasActiveDraftApplication,
            ),
            description = item.description,
            shortDescription = item.shortDescription,
            longDescription = item.longDescription,
            orderId = item.orderId,
            volatility = item.volatility,
            theme = item.theme,
            reels = item.reels,
            lines = item.lines,
            rtr = item.rtr,
            rtp = item.rtp,
            maxPayout = if (item.maxPayout != "null") BigDecimal(item.maxPayout) else BigDecimal.ZERO,
            bottomRibbon = item.bottomRibbon,
            launchType = item.launchType,
            ageCategory = AgeCategoryRestriction.fromValue(item.ageCategory),
        )
    }
}
