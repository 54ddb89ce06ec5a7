package unnamed

/**
 * Groups cache and store for injection; no behaviour of its own.
 */
class ViewModelDependencies(
    val cache: ContentState,
    val store: AccountRepository,
    /** The main menu's rows. */
    val getMenuScreenStateUseCase: MainMenuRepository,
) {
    /** The signed-in player's status. */
    val currentUserUseCase = FlowMapper(store)
}
