package unnamed

import android.content.ComponentCallbacks

class FragmentOwnerResolver : ResolverContract {

    companion object {
        fun resolveScope(componentCallbacks: ComponentCallbacks): ViewModelOwner {
            // The first matching branch wins; otherwise the global Koin root scope is used,
            // failing when Koin is not started.
            return when (componentCallbacks) {
                is AndroidScopeOwner -> componentCallbacks.scope()
                is ScopeOwner -> componentCallbacks.scope()
                is KoinAccess -> componentCallbacks.getKoin().registry.rootScope
                else -> DependencyHolder.koin?.registry?.rootScope
                    ?: StringUtils.throwIllegal("KoinApplication has not been started")
            }
        }
    }
}
