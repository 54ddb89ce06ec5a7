/*
 * Builds a ModuleDsl at load time holding one root-scope factory definition for ParentEntity,
 * created by calling createEntity with ParentEntity and State, with no qualifier or secondary
 * types.
 */
package unnamed

import kotlin.reflect.KClass

object StateRegistry2 {
    @JvmField
    val module: ModuleDsl = ModuleDsl(0).also { module ->
        BeanType<ParentEntity>(
            scopeDefinition =  RootScopeHolder.rootQualifier,
            primaryType =  ParentEntity::class,
            qualifier =  null,
            definition =  { scopeParameter -> scopeParameter.createEntity<ParentEntity, State>()},
            kind =  DefinitionKind.Factory,
            secondaryTypes =  listOf<KClass<*>>()
        ).registerDefinition(module = module)
    }
}
