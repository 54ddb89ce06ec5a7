@file:OptIn(KoinInternalApi::class)

package unnamed

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

/**
 * What Koin's `single {}` and `factory {}` do with a built definition: wrap it in its instance
 * factory and index it in the module under its type.
 */
object DefinitionFactory {
    @JvmStatic
    fun <T> createSingle(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> =
        SingleInstanceFactory(definition).also { module.indexPrimaryType(it) }

    @JvmStatic
    fun <T> createFactory(definition: BeanDefinition<T>, module: Module): FactoryInstanceFactory<T> =
        FactoryInstanceFactory(definition).also { module.indexPrimaryType(it) }
}
