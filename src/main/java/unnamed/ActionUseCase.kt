package unnamed

/** Runs the main menu's actions. */
class ActionUseCase(val repository: ActionRepository) {
    /** Where the actions' failures come from: the repository. */
    val errorSource: ActionRepository get() = repository
}
