package unnamed

import android.content.Intent
import android.webkit.ValueCallback
import androidx.lifecycle.Lifecycle

/*
 * What the sportsbook page's bridge (KickertechInterface) and scripts call back in
 * KickertechFragment, in the order the fragment hands them to the bridge; kind 1 is the sportsbook's.
 */

/** The page has rendered. */
class FragmentCloseCallback(private val fragment: KickertechFragment, private val kind: Int) : () -> Unit {
    override fun invoke() = fragment.viewModel.onPageRendered()
}

/** The page asks for the player's sign-in. */
class FragmentBackCallback(private val fragment: KickertechFragment, private val kind: Int) : () -> Unit {
    override fun invoke() = fragment.viewModel.navigation.post(KickertechViewModel.Navigation.Login)
}

/** The page asks for the cashier's deposit. */
class KickertechLoginCallback(private val fragment: KickertechFragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.navigation.post(KickertechViewModel.Navigation.Deposit)
}

/** The page's sign-in with the token failed: the session is asked for again. */
class FragmentLinkCallback(private val fragment: KickertechFragment, private val kind: Int) : () -> Unit {
    override fun invoke() = fragment.viewModel.requestConfig(true)
}

/** The page's session timed out: a new one is asked for. */
class KickertechDepositCallback(private val fragment: KickertechFragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.requestConfig(true)
}

/** The page shares a link: the system's share sheet sends it. */
class KickertechLoadedCallback(private val fragment: KickertechFragment) : (String) -> Unit {
    override fun invoke(link: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        fragment.activity?.startActivity(Intent.createChooser(send, null))
    }
}

/** A script whose result is not used. */
class EmptyValueCallback : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {}
}

/**
 * The page's own sign-in state ("true", "false" or "null" when it has none yet), read while the
 * screen is resumed: a page out of step with [config]'s token is signed in or out to match it.
 */
class LoginStatusCallback(
    private val config: KickertechConfig,
    private val fragment: KickertechFragment,
    private val lifecycle: Lifecycle,
) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) || config != fragment.lastConfig) return
        when (value) {
            "true" -> if (config.token.isEmpty()) fragment.updateLogin("")
            "false" -> if (config.token.isNotEmpty()) fragment.updateLogin(config.token)
        }
    }
}
