package unnamed

/** The casino filters in force as the filters sheet's view model reads them. */
class DocumentRepository(val state: NavigationSource)
