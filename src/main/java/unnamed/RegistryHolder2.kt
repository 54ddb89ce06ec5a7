/*
 * Holds one StateRegistry, created with the holder and never reassigned.
 */
package unnamed

class RegistryHolder2 {
    val registry = StateRegistry()
}
