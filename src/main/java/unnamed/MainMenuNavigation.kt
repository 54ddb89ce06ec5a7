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
