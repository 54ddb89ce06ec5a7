package unnamed

/** The signed-in player's session as the main menu and the delete-account screen are handed it. */
class UserSession
