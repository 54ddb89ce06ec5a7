/*
 * Holds a ServiceState and a ServiceHandler together as read-only properties.
 */
package unnamed

class ServiceBundle(
    val state: ServiceState,
    val handler: ServiceHandler,
)
