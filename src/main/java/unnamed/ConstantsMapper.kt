/*
 * Converts a ConstantsDto response into ConstantsData. Missing strings become empty strings and
 * missing lists become empty lists, except for the sections that may stay null. map builds each
 * field in turn and passes them by position to the ConstantsData constructor. toContentUrlData is
 * shared by the content urls and the mobile betting rules.
 */
package unnamed

import com.pelvevan.domain.models.content.CasinoLobbyLayout
import com.pelvevan.domain.models.content.ConstantsData
import com.pelvevan.domain.models.content.ContentUrlData
import com.pelvevan.domain.models.content.RemoteLocale
import com.pelvevan.domain.models.content.WithdrawalsSettings

object ConstantsMapper {

    @JvmStatic
    fun map(response: ConstantsDto): ConstantsData {
        // Locales flagged app_ignore are dropped, and a missing name becomes an empty string. An
        // absent list becomes empty.
        val remoteLocales = response.locales?.filterNot { it.ignore }?.map { dto ->
            RemoteLocale(dto.iso, dto.name ?: "", dto.id, dto.default)
        } ?: emptyList()

        // A missing locale becomes an empty string.
        val locale = response.locale ?: ""

        val contentUrls = response.contentUrls?.map { dto ->
            toContentUrlData(dto)
        } ?: emptyList()

        // The withdrawals settings stay null when the response has none, and so does the lobby
        // layout below.
        val withdrawalsSettings = response.withdrawals?.let { dto ->
            WithdrawalsSettings(
                dto.openModalAfterSeconds
            )
        }

        // Only the names are copied. Each casino and liveCasino entry becomes one Category, and
        // list order is kept.
        val casinoLobbyLayout = response.casinoLobby?.let { category: CasinoLobbyLayoutDto ->
            CasinoLobbyLayout(
                category.casino.map { CasinoLobbyLayout.Category(it.name) },
                category.liveCasino.map { CasinoLobbyLayout.Category(it.name) },
            )
        }

        // Unlike the content urls and locales, bettingRulesMobile stays null when the response
        // has none.
        val bettingRulesMobile = response.bettingRulesMobile?.map { dto ->
            toContentUrlData(dto)
        }

        // Routes are passed through unchanged, or as an empty list when absent.
        val navigationRoutes = response.navigationRoutes ?: emptyList()

        // Arguments are positional, so their order must match the ConstantsData constructor.
        return ConstantsData(
            remoteLocales,
            locale,
            contentUrls,
            withdrawalsSettings,
            casinoLobbyLayout,
            bettingRulesMobile,
            navigationRoutes,
        )
    }

    /**
     * Each null field becomes an empty string. A dto with only iso set yields six empty url
     * strings.
     */
    @JvmStatic
    fun toContentUrlData(dto: ConstantsDto.ContentUrlDto): ContentUrlData = ContentUrlData(
        dto.iso ?: "",
        dto.responsibleGaming ?: "",
        dto.securityPrivacy ?: "",
        dto.bettingRules ?: "",
        dto.bettingRegulation ?: "",
        dto.faq ?: "",
        dto.ggPoker ?: "",
    )
}
