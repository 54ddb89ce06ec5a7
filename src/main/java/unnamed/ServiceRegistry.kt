/*
 * Finds CancellableElement providers with ServiceLoader once, on first access to the object, and
 * keeps them as a fixed list.
 */
package unnamed

import java.util.ServiceLoader

internal object ServiceRegistry {
    val providers: List<CancellableElement> = ServiceLoader.load(
        CancellableElement::class.java,
        CancellableElement::class.java.classLoader
    ).iterator().asSequence().toList()
}
