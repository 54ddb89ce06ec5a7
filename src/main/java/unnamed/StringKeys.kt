package unnamed

import org.koin.core.context.GlobalContext

/** The brand's configuration values that screens and validators read without injection. */
object StringKeys {
    /** The brand's configuration, as the app registers it. */
    @JvmStatic
    val instance: AppConfig get() = GlobalContext.get().get()

    /** Whether the splash checks the app's version against the operator's minimum. */
    @JvmStatic
    fun isUpdateEnabled(): Boolean = instance.updateUrl.isNotEmpty()

    /*
     * The web pages an in-app web view may be asked for: the brand's addresses, or the text of the
     * string (translated by the operator) that holds the address.
     */
    @JvmStatic
    fun faqUrl(): String = instance.faqUrl

    @JvmStatic
    fun securityPrivacyUrl(): String = instance.securityUrl

    @JvmStatic
    fun termsUrl(): String = page(R.string.terms_page_link)

    @JvmStatic
    fun bettingRulesUrl(): String = instance.bettingRulesUrl

    @JvmStatic
    fun cookiesUrl(): String = page(R.string.cookies_link)

    @JvmStatic
    fun privacyPolicyUrl(): String = page(R.string.privacy_policy_page_link)

    @JvmStatic
    fun responsibleGamingInfoUrl(): String = page(R.string.responsible_gaming_info_link)

    @JvmStatic
    fun responsibleGamingUrl(): String = instance.responsibleGamblingUrl

    @JvmStatic
    fun bettingRegulationUrl(): String = page(R.string.betting_regulations_page_link)

    @JvmStatic
    fun errorUrl(): String = page(R.string.error_page_link)

    private fun page(id: Int): String = GlobalContext.get().get<android.content.Context>().getString(id)

    @JvmStatic
    fun brandUrl(): String = instance.homeUrl

    /** Whether the splash loads the provinces (for the address forms). */
    @JvmStatic
    fun isProvincesEnabled(): Boolean = true

    /** The id and key of the brand's third-party service; empty when it has none. */
    @JvmStatic
    fun thirdPartyId(): String = ""

    @JvmStatic
    fun thirdPartyKey(): String = ""

    /** The brand's languages (code, name, as the operator's locales name them), which the splash offers to pick from. */
    @JvmStatic
    fun languages(): List<Pair<String, String>> = listOf("lt" to "Lietuvių", "en" to "English")

    /** The brand's VIP club page, under its home URL (the page a VIP club deep link names). */
    @JvmStatic
    fun vipLink(): String = AppSettings.homeUrl.trimEnd('/') + "/vip-club"

    /** The sweepstake campaign's rules page: no brand in the build names one (the W-2G winnings show no rules link). */
    object CAMPAIGN_SWEEPSTAKE_RULES_URL {
        fun value(): String = ""
    }

    /** The language the app shows, as the operator's pages take it. */
    @JvmStatic
    fun locale(): String = java.util.Locale.getDefault().language
}
