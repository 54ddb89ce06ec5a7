package unnamed

/**
 * The account and session repositories the lobby's schedule component gets as one object
 * (ServiceFactory6 builds it; the casino's game screen has its own GameViewModel).
 */
class GameViewModel(val accountRepository: AccountRepository, val sessionRepository: SessionRepository)
