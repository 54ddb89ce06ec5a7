/*
 * Collects one initializer per class and turns them into an InitializerFactory; every register
 * call has to come before build.
 */
package unnamed

import kotlin.jvm.internal.ClassReference

class InitializerRegistry {

    val initializers = LinkedHashMap<ClassReference, ClassInitializer<*>>()

    /**
     * Registers [initializer] for [kClass]; each class may be registered only once.
     */
    fun register(kClass: ClassReference, initializer: Function1<*, *>) {
        // A second register for the same class keeps the first entry and takes the illegalArgument
        // branch instead.
        if (kClass !in initializers) {
            initializers[kClass] = ClassInitializer(kClass, initializer)
        } else {
            illegalArgument(
                kClass.c(),
                "A `initializer` with the same `clazz` has already been added: ",
                46
            )
        }
    }

    fun build(): InitializerFactory {
        // The LinkedHashMap keeps registration order, so the factory receives initializers in that
        // order.
        return InitializerFactory(*initializers.values.toTypedArray())
    }
}
