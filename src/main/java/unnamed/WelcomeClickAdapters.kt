package unnamed

import android.text.style.ClickableSpan
import android.view.View
import com.pelvevan.app.screens.mainmenu.main.welcome.WelcomeFragment
import com.pelvevan.app.screens.mainmenu.main.welcome.WelcomeViewModel

/** The welcome screen's primary button: on to the first deposit. */
class PrimaryClickAdapter(private val fragment: WelcomeFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.navigationEvents.value = WelcomeViewModel.Navigation.Deposit
    }
}

/** The welcome screen's secondary action: on to setting the player's limits. */
class SecondaryClickAdapter(private val fragment: WelcomeFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.navigationEvents.value = WelcomeViewModel.Navigation.Limits
    }
}

/** The welcome subtitle's learn-more link, [text]: it opens the play limits. */
class LinkSpan(val text: String, private val fragment: WelcomeFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.viewModel.navigationEvents.value = WelcomeViewModel.Navigation.PlayLimits
    }
}
