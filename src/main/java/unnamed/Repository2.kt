package unnamed

/**
 * The repository RepositoryHolder3 holds and ViewModelFactory2's ContentViewModel takes from the
 * scope; no caller uses a member of it. (The Compose files that name a Repository2 with show() and
 * job mean the tooltip state.)
 */
interface Repository2
