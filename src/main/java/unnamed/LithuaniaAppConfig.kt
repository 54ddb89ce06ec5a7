/*
 * Fixed configuration for a Lithuanian production build. It covers country codes, phone prefix and
 * currency, feature switches, and the locations of help, rules and update information.
 */
package unnamed

class LithuaniaAppConfig : AppConfig {
    /**
     * Holds both the two-letter country code and the upper-case country name.
     */
    override val countryCodes: List<String> = listOf("LT", "LITHUANIA")
    override val environment: String = "production"
    /**
     * Agrees with the production environment value above.
     */
    override val isTestEnvironment: Boolean = false
    override val homeUrl: String = "https://operator.example/"
    override val ageVerificationRequired: Boolean = true
    override val phonePrefix: String = "+370"
    override val currencySymbol: String = "€"
    /**
     * Casino and registration are switched off, while web views, push and analytics are switched
     * on.
     */
    override val isCasinoEnabled: Boolean = false
    override val isRegistrationEnabled: Boolean = false
    override val termsUrl: String = ""
    override val responsibleGamblingUrl: String =
        "https://www.operator.example/en/responsible_gambling?mobile-view=true"
    override val securityUrl: String =
        "https://www.operator.example/en/security?mobile-view=true"
    override val bettingRulesUrl: String =
        "https://www.operator.example/en/betting-rules?mobile-view=true"
    override val rulesPdfUrl: String =
        "https://n.operator.example/uploads/5/image_folder_item/image/991/LSG_reglamentas_2020-09-18_su_priedais_2023-04-20_c.pdf"
    override val faqUrl: String =
        "https://www.operator.example/en/faq?mobile-view=true"
    override val helpEmail: String = ""
    override val supportPhone: String = ""
    override val contactUrl: String = ""
    override val storeUrl: String = ""
    /**
     * Points to a JSON document.
     */
    override val updateUrl: String = "https://mobileapps.operator.example/update.json"
    override val isWebViewEnabled: Boolean = true
    override val helpCenterUrl: String = "https://support.operator.example/"
    override val isPushEnabled: Boolean = true
    override val analyticsEnabled: Boolean = true
}
