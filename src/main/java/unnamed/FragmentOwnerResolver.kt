package unnamed

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/** The Koin scope an Android component resolves its dependencies from. */
class FragmentOwnerResolver {

    companion object {
        /**
         * An Android scope component's own scope, a Koin component's root scope, else the global
         * Koin root scope (failing when Koin is not started): Koin's getKoinScope().
         */
        @JvmStatic
        @OptIn(KoinInternalApi::class)
        fun resolveScope(componentCallbacks: ComponentCallbacks): Scope = componentCallbacks.getKoinScope()

        @JvmStatic
        fun resolve(componentCallbacks: ComponentCallbacks): Scope = resolveScope(componentCallbacks)

        @JvmStatic
        fun scopeOf(componentCallbacks: ComponentCallbacks): Scope = resolveScope(componentCallbacks)
    }
}
