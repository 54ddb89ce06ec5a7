package unnamed

/** The terms and conditions the terms and fit-to-play screens load and accept. */
class TermsRepository(private val api: PersonalApi) {
    /** Records on the server that the signed-in player accepted the current terms. */
    suspend fun acceptTerms() = api.acceptTnc()
}
