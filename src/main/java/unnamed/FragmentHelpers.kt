package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

/** [observeInFragment] with the fragment passed first, as most screens call it. */
fun <T> observeInFragment(fragment: Fragment, liveData: LiveData<T>, onChanged: (T) -> Unit) =
    fragment.observeInFragment(liveData, onChanged)

/** The screen's view model from the Koin graph. */
inline fun <reified T : ViewModel> Fragment.viewModelMain(): Lazy<T> = viewModel()

/** The nav controller of the graph this fragment is shown in. */
val Fragment.fragmentNavController: NavController get() = findNavController()

/** Sends a fragment result to the screen that listens for [requestKey]. */
object FragmentResultSender {
    @JvmStatic
    fun send(bundle: android.os.Bundle, fragment: Fragment, requestKey: String) =
        fragment.parentFragmentManager.setFragmentResult(requestKey, bundle)
}

/** Listens for fragment results sent under a request key. */
object FragmentResults {
    @JvmStatic
    fun listen(fragment: Fragment, requestKey: String, listener: (String, android.os.Bundle) -> Unit) =
        fragment.parentFragmentManager.setFragmentResultListener(requestKey, fragment) { key, bundle -> listener(key, bundle) }
}

/** Sends an event from any thread; the one-off counterpart of a channel's trySend. */
fun <T> SingleLiveEvent<T>.trySend(value: T) = postValueOnMain(value)

/**
 * Shows [message] in a small popup under [anchor] that closes on an outside tap (the info tooltip
 * of the summary rows).
 */
fun Fragment.showPopupMessage(message: Int, anchor: android.view.View) {
    val popupView = layoutInflater.inflate(com.pelvevan.app.R.layout.layout_info_popup, null, false)
    popupView.findViewById<android.widget.TextView>(com.pelvevan.app.R.id.popupMessage).text =
        StringResources.getString(requireContext(), message)
    android.widget.PopupWindow(popupView, anchor.measuredWidth, android.view.ViewGroup.LayoutParams.WRAP_CONTENT).apply {
        isOutsideTouchable = true
        isFocusable = false
        showAsDropDown(anchor)
    }
}

/** Sends an event from any thread, as [trySend]. */
fun <T> SingleLiveEvent<T>.send(value: T) = postValueOnMain(value)

/** The nav controller of the graph a fragment is shown in, under the names the screens use. */
object FragmentNavController {
    @JvmStatic fun find(fragment: Fragment): NavController = checkNotNull(fragment.navController())
    @JvmStatic fun of(fragment: Fragment): NavController = checkNotNull(fragment.navController())
}

/** The slide of a screen opened from the history and tax screens: [SlideAnimation] under their name. */
typealias SlideTransition = SlideAnimation

/** Navigation options of a [SlideTransition]. */
object NavTransitions {
    @JvmStatic fun options(transition: SlideTransition): androidx.navigation.NavOptions = buildNavOptions(transition)
}

/** Opens the date range picker on [range] (the W-2G forms' period). */
class DateRangeDirections(
    val range: com.pelvevan.app.screens.mainmenu.main.transactionhistory.range.DateRangePickerData,
) : androidx.navigation.NavDirections {
    override val actionId: Int get() = com.pelvevan.app.R.id.toRange
    override val arguments: android.os.Bundle get() = androidx.core.os.bundleOf("range" to range)
}
