package unnamed

/** Display options handed to the add-bank-account screen's view model; the screen reads none yet. */
class ListItemOptions
