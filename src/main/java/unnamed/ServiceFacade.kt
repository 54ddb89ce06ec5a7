package unnamed

/** Holds the [ServiceBackend] that ModuleFactorySwitch (kind 0) resolves. */
class ServiceFacade(val backend: ServiceBackend)
