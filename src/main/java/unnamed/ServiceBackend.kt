package unnamed

/** The backend that a [ServiceFacade] wraps (ModuleFactorySwitch, kind 0); nothing reads a member of it. */
interface ServiceBackend
