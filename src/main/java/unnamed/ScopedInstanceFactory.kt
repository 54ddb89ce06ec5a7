/*
 * Creates instances only for requests from the matching scope. A request fails when neither its
 * source's qualifier nor its scope archetype equals the bean definition's scope qualifier;
 * otherwise the instance is built while holding this factory's lock, so concurrent requests create
 * one at a time.
 */
package unnamed

internal class ScopedInstanceFactory<T> protected constructor() : Factory<T>(null) {

    override fun dispose() {
    }

    override fun create(context: ScopeRequest): T {
        if (context.source.qualifier != beanDefinition.scopeQualifier && context.scopeArchetype != beanDefinition.scopeQualifier) {
            error("Wrong Scope qualifier: trying to open instance for ${context.source.name} in $beanDefinition")
        }
        synchronized(this) {
            return createInstance(context)
        }
    }
}
