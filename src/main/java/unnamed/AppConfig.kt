package unnamed

/**
 * A brand's fixed settings: where it runs, its web pages and which parts of the app it has.
 * [LithuaniaAppConfig] is the one this build ships.
 */
interface AppConfig : UiConfig {
    val countryCodes: List<String>
    val environment: String
    val isTestEnvironment: Boolean
    val homeUrl: String
    val ageVerificationRequired: Boolean
    val phonePrefix: String
    val currencySymbol: String
    val isCasinoEnabled: Boolean
    val isRegistrationEnabled: Boolean
    val termsUrl: String
    val responsibleGamblingUrl: String
    val securityUrl: String
    val bettingRulesUrl: String
    val rulesPdfUrl: String
    val faqUrl: String
    val helpEmail: String
    val supportPhone: String
    val contactUrl: String
    val storeUrl: String
    val updateUrl: String
    val isWebViewEnabled: Boolean
    val helpCenterUrl: String
    val isPushEnabled: Boolean
    val analyticsEnabled: Boolean

    /** How many entries one page of the activity history holds. */
    fun historyPageSize(): Int = 20

    /** The key for the geocoding service; none is configured in this build. */
    fun geocodingApiKey(): String = ""

    /** Whether the session timer runs (the session-time warnings). */
    fun isSessionTimerEnabled(): Boolean = true
}
