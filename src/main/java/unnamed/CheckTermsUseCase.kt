package unnamed

/** True when the signed-in player still has to accept the current terms and conditions. */
class CheckTermsUseCase(private val sessionRepository: SessionRepository) {
    suspend fun execute(): Boolean = sessionRepository.refreshAccount().tncRequired
}
