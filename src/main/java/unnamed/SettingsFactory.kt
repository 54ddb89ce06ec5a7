package unnamed

import kotlin.jvm.functions.Function0

class SettingsFactory(private val headerInterceptor: HeaderInterceptor) : Function0<TitledItem> {

  override fun invoke(): TitledItem {
    val owner: Any = headerInterceptor
    // Uses the interceptor's own scope when it is a ScopeOwner, else the root scope.
    val scope =
        if (owner is ScopeOwner) owner.scope
        else headerInterceptor.getKoin().scopeRegistry.rootScope
    return ScopeResolver.resolve(TitledItem::class.java, scope, null, null)
  }
}
