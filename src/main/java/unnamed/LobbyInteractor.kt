package unnamed

/** The lobby's interactor that ScheduleComponent is given; no caller reads a member of it yet. */
class LobbyInteractor
