package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * Base of the screens' fragments: inflates the view binding (held only while the view exists),
 * then calls [setupViews] and [observeViewModel]. A [BaseViewModel]'s loading and errors go to
 * the host [BaseScreen], and its [BaseViewModel.onEnter]/[BaseViewModel.onExit] follow
 * resume and pause.
 */
abstract class BaseFragment<VM : ViewModel, B : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> B,
) : Fragment() {

    abstract val viewModel: VM

    private var bindingValue: B? = null

    /** Valid between onCreateView and onDestroyView. */
    val binding: B get() = bindingValue ?: error("Binding used outside the view lifecycle")

    open fun setupViews() {}

    open fun observeViewModel() {
        val model = viewModel as? BaseViewModel ?: return
        observeInFragment(model.screenLoading) { loading ->
            (activity as? BaseScreen<*, *>)?.setGlobalProgressVisible(loading)
        }
        observeInFragment(model.screenErrors) { error -> reportError(error) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingValue = bindingInflater(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        (viewModel as? BaseViewModel)?.onEnter()
        (viewModel as? BaseViewModel4)?.onEnter()
    }

    override fun onPause() {
        (viewModel as? BaseViewModel)?.onExit()
        (viewModel as? BaseViewModel4)?.onExit()
        super.onPause()
    }

    override fun onDestroyView() {
        bindingValue = null
        super.onDestroyView()
    }

    fun resolveString(@StringRes resId: Int, vararg formatArgs: Any?): String =
        StringResources.getString(requireContext(), resId, *formatArgs)

    /** The text the string key [textArg] names (a plain text that is no key comes back as it is). */
    fun resolveFormattedString(textArg: String, vararg args: Any?): String =
        StringResources.getStringByKey(requireContext(), textArg, *args)

    /** [observeInFragment] as the screens write it after the LiveData: `liveData observeInFragment { }`. */
    infix fun <T> LiveData<T>.observeInFragment(onChanged: (T) -> Unit) = observeInFragment(this, onChanged)

    /** Shows the error through the host screen; ignored when the host is not a [BaseScreen]. */
    open fun reportError(error: Throwable) {
        (activity as? BaseScreen<*, *>)?.showError(error)
    }
}
