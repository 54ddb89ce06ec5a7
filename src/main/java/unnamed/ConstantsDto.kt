/*
 * Holds the content constants that Gson reads from JSON. Every field is nullable, so a key missing
 * from the answer leaves it null instead of failing the parse. Content links and mobile
 * betting-rule links share one shape, ContentUrlDto, which holds a set of page links per iso
 * value.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/** Answer of restapi/v1/content/constants (PromotionApi.getConstants), mapped by [ConstantsMapper]. */
data class ConstantsDto(
    @SerializedName("locales") val locales: List<RemoteLocaleDto>?,
    @SerializedName("locale") val locale: String?,
    @SerializedName("content_urls") val contentUrls: List<ContentUrlDto>?,
    @SerializedName("withdrawals") val withdrawals: WithdrawalsSettingsDto?,
    @SerializedName("casino_lobby") val casinoLobby: CasinoLobbyLayoutDto?,
    @SerializedName("betting_rules_mobile") val bettingRulesMobile: List<ContentUrlDto>?,
    @SerializedName("navigation_routes") val navigationRoutes: List<NavigationRoute>?,
) {
    /**
     * One entry of content_urls or betting_rules_mobile, holding the links that belong to its iso
     * value.
     */
    data class ContentUrlDto(
        @SerializedName("iso") val iso: String?,
        @SerializedName("responsible_gaming") val responsibleGaming: String?,
        @SerializedName("security_privacy") val securityPrivacy: String?,
        @SerializedName("betting_rules") val bettingRules: String?,
        @SerializedName("betting_regulation") val bettingRegulation: String?,
        @SerializedName("faq") val faq: String?,
        @SerializedName("gg_poker") val ggPoker: String?,
    )

    data class WithdrawalsSettingsDto(
        @SerializedName("open_modal_after_seconds") val openModalAfterSeconds: Int?,
    )
}
