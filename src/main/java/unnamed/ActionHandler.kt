/*
 * Turns one of three actions into a callable, chosen by `kind`. Kind 1 closes the login screen;
 * before it does, it may reset the home view model's UI state. Kind 0 wraps the query string in a
 * search event and passes it to the handler held in `target`. Any other kind treats `target` as a
 * `Bundle` and reports whether the given key is missing. `target` and `p1` are cast to the types
 * each branch expects, so a mismatched pairing throws `ClassCastException`.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.pelvevan.app.screens.auth.login.LoginEvent
import com.pelvevan.app.screens.auth.login.LoginFragment
import com.pelvevan.casino.ui.screens.dashboard.home.search.SearchEvent

class ActionHandler(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            1 -> {
                val fragment = target as LoginFragment
                val it = p1 as View
                ViewHider.hide(it)
                if (Brand.current() == Brand.Betarabia) {
                    val vm = fragment.homeViewModel
                    // The home state is switched to `Casino(0)` only for this brand, and only
                    // while it is exactly `RacingGames`; any other state is left as it was when
                    // the close event is sent.
                    if (vm.uiStateFlow.currentValue() == NavigationTarget.RacingGames) {
                        vm.applyUiState(NavigationTarget.Casino(0))
                    }
                }
                fragment.viewModel.actions.send(LoginEvent.Navigation.Close)
                Unit
            }

            0 -> {
                @Suppress("UNCHECKED_CAST")
                val target = target as Function1<SearchEvent, Unit>
                val query = p1 as String
                target.invoke(SearchEvent.Search(query))
                Unit
            }

            else -> {
                val navArgs = target as Bundle
                val key = (p1 as String)
                // Returns a Boolean, not Unit: `true` when the key is absent, so a bundle that
                // holds "id" gives `false` for "id".
                !navArgs.containsKey(key)
            }
        }
    }
}
