/*
 * Base for full-screen dialog fragments that inflates a ViewBinding with the inflater passed to
 * the constructor and can set up the graph of a child NavHostFragment. onViewCreated stretches the
 * window, sets the nav graph, calls onBindingReady and then observeViewModel, and turns status and
 * navigation bar insets into vertical padding on the root. onResume calls onEnter on BaseViewModel
 * or BaseViewModel4 view models. observeViewModel sends their errors and loading state to a
 * BaseScreen activity.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding

/**
 * Base dialog fragment that inflates a view binding and may host a [androidx.navigation.fragment.NavHostFragment].
 */
abstract class BaseBindingDialogFragment<VM : ViewModel, B : ViewBinding>(
    @JvmField val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> B,
) : DialogFragment() {

    init {
        // Set in init, so every instance starts non-cancelable and dismissIfCancelable does
        // nothing until a subclass sets isCancelable back to true.
        isCancelable = false
    }

    final override fun getTheme(): Int {
        return R.style.AppTheme_Dialog
    }

    /**
     * Non-null only from onCreateView until onDestroyView; getBinding throws IllegalStateException
     * outside that span.
     */
    @JvmField
    var binding: B? = null

    fun getFormattedString(@StringRes id: Int, vararg args: Any?): String {
        return StringResources.getString(requireContext(), id, *args)
    }

    fun getBinding(): B = checkNotNull(binding)

    /**
     * When null, getNavHostFragment returns null and onViewCreated sets no graph.
     */
    open val navHostId: Int? = null

    /**
     * @return The navGraph resource id to inflate into the nav host
     */
    open val graphId: Int? = null

    /**
     * @return The start destination id to set on the inflated navGraph
     */
    open fun getStartDestinationId(): Int? = null

    /**
     * @return A bundle containing the arguments passed along with the inflated navGraph
     */
    open fun getNavArguments(): Bundle? = null
    fun getNavHostFragment(): NavHostFragment? {
        return navHostId?.let {
            // If no fragment is found at this id, or it is of another type, the cast throws
            // instead of returning null.
            childFragmentManager.findFragmentById(it) as NavHostFragment
        }
    }

    abstract val viewModel: VM

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnKeyListener(DialogKeyListener(this@BaseBindingDialogFragment))
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment adds the returned root view itself.
        binding = bindingInflater(inflater, container, false)
        return getBinding().root
    }

    /**
     * Sets the top and bottom padding of [view].
     */
    @CallSuper
    open fun setVerticalPadding(view: View, topPadding: Int, bottomPadding: Int) {
        view.setPadding(view.paddingLeft, topPadding, view.paddingRight, bottomPadding)
    }

    override fun onDestroyView() {
        // Cleared before super so the binding is not kept past the view lifecycle.
        binding = null
        super.onDestroyView()
    }

    final override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first; any other ViewModel type is skipped.
        when (val model: ViewModel = viewModel) {
            is BaseViewModel -> model.onEnter()
            is BaseViewModel4 -> model.onEnter()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here because the dialog window exists by now, after onCreateDialog.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // A graph is set only when both navHostId and graphId are non-null; the start destination
        // override and the arguments are optional.
        getNavHostFragment()?.navController?.also { inNavController ->
            this.graphId?.also { graphId ->
                val navHostGraph = inNavController.navInflater.inflate(graphId)
                getStartDestinationId()?.also {
                    navHostGraph.setStartDestination(it)
                }
                inNavController.setGraph(navHostGraph, getNavArguments())
            }
        }
        // Called after the graph is set, so subclasses can already navigate in onBindingReady.
        onBindingReady()
        observeViewModel()
        ViewCompat.setOnApplyWindowInsetsListener(getBinding().root) { v, insets ->
            val statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val navBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            setVerticalPadding(v, statusBar.top, navBar.bottom)
            // Returning CONSUMED keeps the insets from reaching child views, so the padding is
            // applied only once, on the root.
            WindowInsetsCompat.CONSUMED
        }
    }

    /** The sheets' view models stand on either base: both report errors and loading to the host. */
    open fun observeViewModel() {
        val model: ViewModel = viewModel
        // BaseViewModel is checked first; if neither cast yields a value, nothing is observed.
        val errors = (model as? BaseViewModel)?.screenErrors ?: (model as? BaseViewModel4)?.errors
        val loading = (model as? BaseViewModel)?.screenLoading ?: (model as? BaseViewModel4)?.loading
        // If the activity is not a BaseScreen, the updates are dropped.
        errors?.let { observeInFragment(it) { error -> (activity as? BaseScreen<*, *>)?.showError(error) } }
        loading?.let { observeInFragment(it) { visible -> (activity as? BaseScreen<*, *>)?.setGlobalProgressVisible(visible) } }
    }

    open fun dismissIfCancelable() {
        if (isCancelable) {
            dismissAllowingStateLoss()
        }
    }

    open fun onBindingReady() {

    }


}
