package unnamed

/**
 * Closing the update-terms screen without signing the new gambling contract signs the player out,
 * as the fit-to-play screen's cross does: the sign-out's execute().
 */
typealias TermsUseCase = LogoutUseCase
