package unnamed

/**
 * The web addresses the app opens. Every String field whose name starts with "url" is a page
 * of the operator; App.onCreate puts their hosts on the Safe Browsing allowlist.
 */
class UrlConfig(config: AppConfig) {
    val urlHome: String = config.homeUrl
    val urlFaq: String = config.faqUrl
    val urlHelpCenter: String = config.helpCenterUrl
    val urlResponsibleGambling: String = config.responsibleGamblingUrl
    val urlSecurity: String = config.securityUrl
    val urlBettingRules: String = config.bettingRulesUrl
    val urlRules: String = config.rulesPdfUrl
    val urlUpdate: String = config.updateUrl
    val urlTerms: String = config.termsUrl
    val urlContact: String = config.contactUrl
}
