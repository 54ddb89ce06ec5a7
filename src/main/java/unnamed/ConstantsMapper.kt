package unnamed

import com.pelvevan.domain.models.content.CasinoLobbyLayout
import com.pelvevan.domain.models.content.ConstantsData
import com.pelvevan.domain.models.content.ContentUrlData
import com.pelvevan.domain.models.content.RemoteLocale
import com.pelvevan.domain.models.content.WithdrawalsSettings

object ConstantsMapper {

    @JvmStatic
    fun toConstantsData(response: ConstantsResponse): ConstantsData {
        // Locales flagged isAppIgnore are dropped, and a missing name becomes an empty string. An
        // absent list becomes empty.
        val remoteLocales = response.locales?.filterNot { it.isAppIgnore }?.map { dto ->
            RemoteLocale(dto.iso, dto.name ?: "", dto.id, dto.isDefault)
        } ?: emptyList()

        val isOnline = response.isOnline

        val bonuses = response.bonuses?.map { dto ->
            toContentUrlData(dto)
        } ?: emptyList()

        // Missing withdrawals or casinoLobby sections map to null rather than to empty defaults.
        val withdrawalsSettings = response.withdrawals?.let { dto ->
            WithdrawalsSettings(
                dto.withdrawalWarningTimestamp
            )
        }

        val casinoLobbyLayout = response.casinoLobby?.let { category: CategoryDto ->
            CasinoLobbyLayout(
                category.casino.map { CasinoLobbyLayout.Category(it.name) },
                category.liveCasino.map { CasinoLobbyLayout.Category(it.name) },
            )
        }

        // Unlike bonuses and locales, footerLinkUrls stays null when the response has no footer
        // links.
        val footerLinkUrls = response.footerLinks?.map { dto ->
            toContentUrlData(dto)
        }

        val additionalData = response.additionalItems?.map { dto ->
            ConstantItem(
                dto.id?.toInt() ?: -1,
                (dto.key ?: ""),
                dto.value ?: "",
                dto.version,
            )
        } ?: emptyList()

        return ConstantsData(
            remoteLocales,
            isOnline,
            bonuses,
            withdrawalsSettings,
            casinoLobbyLayout,
            footerLinkUrls,
            additionalData,
        )
    }

    @JvmStatic
    fun toContentUrlData(dto: ContentUrlDto): ContentUrlData = ContentUrlData(
        dto.promo ?: "",
        dto.desc ?: "",
        dto.header ?: "",
        dto.wpurl ?: "",
        dto.url ?: "",
        dto.whenText ?: "",
        dto.uid ?: "",
    )
}
