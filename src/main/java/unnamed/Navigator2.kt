package unnamed

/** The filters sheet's way to apply filters (MainFactoryLambda builds it). */
class Navigator2(val repository: NavigationSource)
