package unnamed

/** The gambling contract's terms the update-terms screen shows, as the translated HTML text. */
class TermsHtmlSource(private val strings: StringResourceLookup) {
    fun loadHtml(): String = strings.lookup("registration_contract_terms")
}
