package unnamed

/** Runs the main menu's actions. */
class ActionUseCase(val repository: ActionRepository)
