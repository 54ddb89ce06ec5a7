/*
 * Registers the given context in a module as a root-scoped singleton. An Application is bound
 * under its own type and then also mapped under Context, with both keys sharing one factory. Any
 * other context is bound only as Context, through a provider.
 */
package unnamed

import android.app.Application
import android.content.Context

class ContextModuleInitializer(private val context: Context) : (ModuleDsl) -> Unit {
    override fun invoke(module: ModuleDsl) {
        if (context is Application) {
            val definition = DefinitionEntry(
                ScopeRegistry.rootQualifier,
                Application::class,
                null,
                { _, _ -> context },
                DefinitionKind.Singleton,
                emptyList()
            )
            val factory = registerSingle(definition, module)
            // The application is also bound as its Context type.
            val contextType = Context::class
            // Recording Context as a secondary type and keying the same factory by the type name,
            // "::" and the root qualifier lets lookups for either type reach one instance.
            definition.secondaryTypes = definition.secondaryTypes + contextType
            val key = typeName(contextType) + "::" + ScopeRegistry.rootQualifier
            module.mappings[key] = factory
        } else {
            val definition = DefinitionEntry(
                ScopeRegistry.rootQualifier,
                Context::class,
                null,
                ContextProvider(context),
                DefinitionKind.Singleton,
                emptyList()
            )
            module.indexPrimaryType(SingleFactory(definition))
        }
    }
}
