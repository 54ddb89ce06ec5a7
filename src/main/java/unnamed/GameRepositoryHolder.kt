package unnamed

/**
 * Only holds the repository reference.
 */
class GameRepositoryHolder(val repository: GameRepository)
