package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the KeyedItemLoader that ServiceBindings binds (kind 1): the provinces' loader and the
 * address lookup, which ServiceBindings registers as CardRepository.
 */
class KeyedItemLoaderFactory(val kind: Int, variant: Byte) : (Scope, ParametersHolder) -> KeyedItemLoader {
    override fun invoke(scope: Scope, params: ParametersHolder): KeyedItemLoader =
        KeyedItemLoader(scope.get(), scope.get<CardRepository>())
}
