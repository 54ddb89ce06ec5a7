package unnamed

/** What the location status screen refreshes when the player comes back to it (from the settings). */
class DialogManager(val source: LocationRequirementsSource)
