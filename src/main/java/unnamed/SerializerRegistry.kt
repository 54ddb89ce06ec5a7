/*
 * Builds its module once, when the object is first initialised, and registers
 * NavControllerViewModel with a ViewModelInitializer(1) as its contextual entry.
 */
package unnamed

object SerializerRegistry {
    val serializersModule: InitializerFactory

    init {
        val serializersModuleBuilder = InitializerRegistry()

        serializersModuleBuilder.contextual(NavControllerViewModel::class, ViewModelInitializer(1))

        serializersModule = serializersModuleBuilder.build()
    }
}
