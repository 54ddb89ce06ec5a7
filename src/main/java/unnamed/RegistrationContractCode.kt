package unnamed

/** The API's contract period, in years, of a gambling contract term. */
object RegistrationContractCode {
    @JvmStatic
    fun toPeriod(term: TermsData): Int = when (term) {
        TermsData.Year1 -> 1
        TermsData.Year2 -> 2
        TermsData.Year10 -> 10
    }
}
