package unnamed

import android.os.Bundle
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions as AndroidNavOptions
import androidx.navigation.fragment.findNavController
import com.pelvevan.app.R
import com.pelvevan.app.screens.common.webview.InternalWebViewData

/** The composition strategies the screens' compose views use. */
object CompositionStrategy {
    val DisposeOnViewTreeLifecycleDestroyed: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
}

/** The nav controller of the graph the fragment is shown in. */
val Fragment.navController: NavController get() = findNavController()

/** An empty argument bundle. */
fun bundleOf(): Bundle = Bundle()

/** Options sliding the next screen in from [direction], popping to [popUpTo] first when the graph holds it. */
fun buildNavOptions(direction: SlideDirection, popUpTo: Int?, inclusive: Boolean, navController: NavController): AndroidNavOptions =
    slideNavOptions(direction, popUpTo, inclusive, navController)

/** Opens [data] in the app's web view screen. */
class WebViewDirections(private val data: InternalWebViewData) : SafeDirections {
    override val layoutId: Int get() = R.id.action_to_internalWebView
    override fun toBundle(): Bundle = Bundle().apply { putParcelable("data", data) }
}

/**
 * Before the activity shows a sign-in or registration screen over the menu: the menu's graph goes
 * back to its start, so the menu opens there again afterwards.
 */
fun NavController.prepareNavbarHost(fragment: Fragment, destinationId: Int?) {
    popBackStack(destinationId ?: graph.startDestinationId, false)
}

/** [ScreenRouter.showDefault] on this router. */
fun ScreenRouter.showDefault(fragmentManager: androidx.fragment.app.FragmentManager, destination: ScreenRouter.Destination) =
    ScreenRouter.showDefault(this, fragmentManager, destination)

/** How a screen the [ScreenRouter] opens comes in. */
sealed interface NavOptions {
    enum class Transitions : NavOptions { NONE, SLIDE }
}

/** The help pages as the web view opens them. */
val UrlConfig.helpAndSupport: InternalWebViewData get() = InternalWebViewData(urlHelpCenter, R.string.help_support)
val UrlConfig.contactUs: InternalWebViewData get() = InternalWebViewData(urlContact, R.string.contact_us)

/**
 * The live chat page; its address is the string live_chat_redirect_url (read through the app's
 * context in Koin), empty where no chat is set up.
 */
val UrlConfig.liveChat: InternalWebViewData
    get() = InternalWebViewData(org.koin.mp.KoinPlatform.getKoin().get<android.content.Context>().getString(R.string.live_chat_redirect_url))

/** The signed-out menu's six shortcut rows open the operator's pages, in UrlConfig's order after home. */
val UrlConfig.mainSettings1: InternalWebViewData get() = InternalWebViewData(urlFaq)
val UrlConfig.mainSettings2: InternalWebViewData get() = InternalWebViewData(urlHelpCenter)
val UrlConfig.mainSettings3: InternalWebViewData get() = InternalWebViewData(urlResponsibleGambling)
val UrlConfig.mainSettings4: InternalWebViewData get() = InternalWebViewData(urlSecurity)
val UrlConfig.mainSettings5: InternalWebViewData get() = InternalWebViewData(urlBettingRules)
val UrlConfig.mainSettings6: InternalWebViewData get() = InternalWebViewData(urlRules)
