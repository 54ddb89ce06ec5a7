package unnamed

/** Holds the [Interactor] that DependencyFactoryLambda resolves for its second kind. */
class InteractorWrapper(val interactor: Interactor)
