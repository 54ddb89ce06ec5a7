/*
 * Wraps one ServiceLocator2 and exposes it to Java as a final field.
 */
package unnamed

class ServiceHolder(service: ServiceLocator2) {
    @JvmField
    val service: ServiceLocator2

    init {
        this.service = service
    }
}
