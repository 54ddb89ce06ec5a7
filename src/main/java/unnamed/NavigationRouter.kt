package unnamed

/** Bound in ServiceBindings, and the screens' [Router] (DiModuleLoader's RouterDefinition builds it). */
class NavigationRouter : Router
