package unnamed

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/** The Koin scope a screen resolves its view model in: the fragment's own when it has one, else the root scope. */
object FragmentScopes {
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun scopeOf(fragment: Fragment): Scope = fragment.getKoinScope()
}
