package unnamed

/** The main menu's actions. */
interface ActionRepository
