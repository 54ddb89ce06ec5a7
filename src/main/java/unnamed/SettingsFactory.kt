/*
 * Lazy initializer for HeaderInterceptor's settings. It resolves a TitledItem through Koin from
 * the component's own scope, or from the root scope otherwise.
 */
package unnamed

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent

class SettingsFactory(private val headerInterceptor: HeaderInterceptor) : () -> TitledItem {

  @OptIn(KoinInternalApi::class)
  override fun invoke(): TitledItem {
    val owner: Any = headerInterceptor
    val scope =
        if (owner is KoinScopeComponent) owner.scope
        else headerInterceptor.getKoin().scopeRegistry.rootScope
    return scope.get(TitledItem::class, null, null)
  }
}
