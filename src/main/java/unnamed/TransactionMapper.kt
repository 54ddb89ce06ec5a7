/*
 * Converts a banner DTO into the domain Banner, filling missing text with empty strings and
 * parsing validity dates without throwing. The click action depends on isHot. A hot banner gets an
 * Id parsed from its link or id, or None. Any other banner picks its action from the position of
 * the details type in BannerDetailsKind.all.
 */
package unnamed

import java.time.ZonedDateTime
import kotlin.text.toLongOrNull

fun BannerDto.toDomainModel(isHot: Boolean): Banner {
    val banner = this
    val id = banner.id
    // appImage wins when present; otherwise image is used, or an empty string.
    val imageUrl = banner.appImage ?: banner.image.orEmpty()
    val title = banner.title.orEmpty()
    val subtitle = banner.message.orEmpty()
    val details = banner.details
    val detailsType = banner.details?.getType()

    val action =
        if (!isHot) {
            // A type that matches no entry maps to -1, and so to None.
            when (BannerDetailsKind.all.find { it.value == detailsType }?.ordinal ?: -1) {
                2 -> {
                    // The link is tried before the id. For example, link "abc" with id "42" gives
                    // Id(42). When neither is numeric, the category is used if present.
                    val gameId = details?.getLinkOrNull()?.toLongOrNull()
                        ?: details?.getIdOrNull()?.toLongOrNull()
                    val category = details?.getCategory()
                    if (gameId != null) {
                        Banner.Action.Id(gameId)
                    } else if (category != null) {
                        Banner.Action.Category(category)
                    } else {
                        Banner.Action.None
                    }
                }
                0 -> Banner.Action.Page
                1 -> Banner.Action.Section
                4 -> Banner.Action.screen(details)
                3 -> details?.getLink()?.let(Banner.Action::Url) ?: Banner.Action.None
                else -> Banner.Action.None
            }
        } else {
            (details?.getLinkOrNull() ?: details?.getIdOrNull())?.toLongOrNull()?.let(Banner.Action::Id)
                ?: Banner.Action.None
        }
    // Null or unparseable dates become null instead of throwing.
    val validFrom = runCatching { ZonedDateTime.parse(banner.validFrom) }.getOrNull()
    val validTill = runCatching { ZonedDateTime.parse(banner.validTill) }.getOrNull()
    // The details link takes priority over the banner's own link.
    val link = banner.details?.getLink() ?: banner.link

    return Banner(
        id = id,
        imageUrl = imageUrl,
        title = title,
        subtitle = subtitle,
        action = action,
        validFrom = validFrom,
        validTill = validTill,
        pageLink = link
    )
}
