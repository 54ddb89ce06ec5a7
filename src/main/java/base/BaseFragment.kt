package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import unnamed.BaseScreen
import unnamed.BaseViewModel
import unnamed.BaseViewModel4
import unnamed.ErrorStateBinding
import unnamed.StringResources
import unnamed.observeInFragment
import unnamed.setOnSafeClickListener

/**
 * The one-binding form of the screens' base fragment: the screen hands its view model in through
 * [getViewModel] (or [provideViewModel]) instead of a type argument. Like [unnamed.BaseFragment]
 * it inflates the binding (held only while the view exists), calls [setupViews] and
 * [observeViewModel], shows the view model's loading as the host [BaseScreen]'s global progress
 * and its errors through the host, and calls its onEnter/onExit as the screen resumes and pauses.
 */
abstract class BaseFragment<B : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> B,
) : Fragment() {

    private var bindingValue: B? = null

    /** Valid between onCreateView and onDestroyView. */
    val binding: B
        @JvmName("requireBinding") get() = bindingValue ?: error("Binding used outside the view lifecycle")

    fun getBinding(): B = binding

    /** The screen's view model; screens without one leave both null. */
    open fun getViewModel(): ViewModel? = provideViewModel()

    open fun provideViewModel(): ViewModel? = null

    open fun setupViews() {}

    open fun observeViewModel() {
        when (val model = getViewModel()) {
            is BaseViewModel -> {
                observeInFragment(model.screenLoading) { showGlobalProgress(it) }
                observeInFragment(model.screenErrors) { reportError(it) }
            }
            is BaseViewModel4 -> {
                observeInFragment(model.loading) { showGlobalProgress(it) }
                observeInFragment(model.errors) { reportError(it) }
            }
        }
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
        when (val model = getViewModel()) {
            is BaseViewModel -> model.onEnter()
            is BaseViewModel4 -> model.onEnter()
        }
    }

    override fun onPause() {
        when (val model = getViewModel()) {
            is BaseViewModel -> model.onExit()
            is BaseViewModel4 -> model.onExit()
        }
        super.onPause()
    }

    override fun onDestroyView() {
        bindingValue = null
        super.onDestroyView()
    }

    fun resolveString(@StringRes resId: Int, vararg formatArgs: Any?): String =
        StringResources.getString(requireContext(), resId, *formatArgs)

    /**
     * Shows the error state of a screen whose binding carries it ([ErrorStateBinding]): the image,
     * the texts, the first button and the cross (view id closeButton) calling [crossAction], the
     * second button [secondButtonAction].
     */
    fun showErrorContent(
        @DrawableRes imageResId: Int, @StringRes imageContentDescription: Int, @StringRes title: Int,
        @StringRes description: Int, crossAction: () -> Unit, @StringRes actionButtonText: Int,
        @StringRes secondButtonText: Int, secondButtonAction: () -> Unit,
    ) = (binding as? ErrorStateBinding)?.run {
        imageIcon.setImageResource(imageResId)
        imageIcon.contentDescription = resolveString(imageContentDescription)
        errorTitleText.text = resolveString(title)
        errorDescriptionText.text = resolveString(description)
        errorButton.text = resolveString(actionButtonText)
        errorButton.setOnSafeClickListener(crossAction)
        errorSecondaryButton.text = resolveString(secondButtonText)
        errorSecondaryButton.setOnSafeClickListener(secondButtonAction)
        errorState.findViewById<View>(com.pelvevan.app.R.id.closeButton)?.setOnSafeClickListener(crossAction)
        errorState.visibility = View.VISIBLE
    }

    private fun showGlobalProgress(visible: Boolean) {
        (activity as? BaseScreen<*, *>)?.setGlobalProgressVisible(visible)
    }

    /** Shows the error through the host screen; ignored when the host is not a [BaseScreen]. */
    open fun reportError(error: Throwable) {
        (activity as? BaseScreen<*, *>)?.showError(error)
    }
}

/** The same one-binding base under the name other screens use. */
typealias BaseViewBindingFragment<B> = BaseFragment<B>
