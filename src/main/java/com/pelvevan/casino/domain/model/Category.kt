package com.pelvevan.casino.domain.model

/**
 * A casino lobby category: what the server lists (kind, names, games count, pictures) and where
 * the lobby shows it (its display sections, casino or live casino, its order).
 */
data class Category(
    val id: Long,
    val type: Type?,
    val name: String,
    val shortName: String? = null,
    val bannerUrl: String? = null,
    val orderId: Long = 0L,
    val gamesCount: Long = 0L,
    val imageUrl: String? = null,
    val mobileImageUrl: String? = null,
    val logoUrl: String? = null,
    val baseUrl: String? = null,
    val aams: Boolean = false,
    val isLive: Boolean? = null,
    val displaySections: List<DisplaySection>? = null,
    val enabled: Boolean? = null,
    val bonusGameSupported: List<BonusType>? = null,
    val providerInfoUrlSupported: Boolean = false,
    val hasMultipleOptions: Boolean = false,
    val hasBuyIn: Boolean = false,
) {
    /** The kind of a category, by the server's type value or a lobby link's slug. */
    sealed class Type(val value: String) {
        data object CrashGames : Type("crash-games")

        /** A category whose games are not counted. */
        data object Uncounted : Type("uncounted")

        data class Custom(val slug: String) : Type(slug)

        companion object {
            fun fromValue(value: String?): Type? = value?.let(::fromSlug)

            fun fromSlug(slug: String): Type =
                listOf(CrashGames, Uncounted).find { it.value.equals(slug, ignoreCase = true) } ?: Custom(slug)
        }
    }

    /** A part of the lobby that shows the category, by its key in the server's list. */
    enum class DisplaySection(val key: String) {
        CASINO_LOBBY("casino_lobby"),
        HEADER("header"),
        CRASH_GAMES("crash_games"),
    }

    /** A bonus kind that the category's games take, by the server's value. */
    enum class BonusType(val value: String) {
        FREE_SPINS("free_spins"),
    }
}
