/*
 * Base for screens that inflate a view binding, connect their view model's loading, error and
 * permission streams to the host activity, and watch the soft keyboard. onCreateView stores the
 * binding made by the constructor's inflater. onViewCreated then runs setupViews and
 * observeViewModel and adds a layout listener on the window root. onDestroyView removes that
 * listener and drops the binding, so binding works only between those two calls. onPause and
 * onResume forward to the view model, and the other helpers show snackbars, popups, dialogs and an
 * error panel through the binding or a BaseScreen host.
 */
package unnamed

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.snackbar.Snackbar
import com.pelvevan.app.R
import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.featurecommon.view.CommonTextView

/**
 * viewBindingInflater is called with the inflater, the container and false, and its result becomes
 * the binding whose root is the fragment's view.
 */
abstract class BaseViewBindingFragment<ViewModel : androidx.lifecycle.ViewModel, B : RootViewProvider>(val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> B) :
    Fragment() {

    @JvmField
    var bindingValue: B? = null

    /** The screens read their views through it; it throws outside the view lifecycle. */
    val binding: B
        /**
         * The getter is renamed requireBinding on the JVM because its default name, getBinding,
         * would clash with the explicit getBinding() below.
         */
        @JvmName("requireBinding") get() = requireNotNull(bindingValue)
    /**
     * Set in onViewCreated and read in onDestroyView to unregister the layout listener from the
     * same root view.
     */
    var keyboardListener: KeyboardVisibilityHolder? = null
    /**
     * Whatever field is stored here loses focus once the keyboard hides; it is set to null in
     * onDestroyView so the view is not held past its lifecycle.
     */
    var editText: AppEditText? = null

    /**
     * Registration happens during construction because registerForActivityResult must be called
     * before the fragment is created; the returned launcher is not kept and the result callback is
     * empty.
     */
    init {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    }

    /**
     * Also registered at construction, as a property initializer; observeViewModel launches it
     * with the manifest names the view model emits, and the grant result is not read here.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }

    /**
     * Uses requireContext, so it throws IllegalStateException when the fragment is not attached.
     */
    fun resolveString(@StringRes resId: Int, vararg formatArgs: Any?): String {
        return StringResources.getString(requireContext(), resId, *formatArgs)
    }

    fun resolveFormattedString(textArg: String, vararg args: Any?): String {
        return StringResources.getStringByKey(requireContext(), textArg, *args)
    }

    /**
     * Returns the same binding property, so it throws IllegalArgumentException before onCreateView
     * and after onDestroyView.
     */
    fun getBinding(): B {
        return binding
    }

    /** The screen's view model; the subclasses declare it as a property (`override val viewModel`). */
    abstract val viewModel: ViewModel

    /** Either base of the screens' view models: [BaseViewModel4] or [BaseViewModel]. */
    open fun observeViewModel() {
        // Only these two base types are wired; a view model of any other type gets nothing
        // observed unless a subclass overrides this method.
        when (val model: androidx.lifecycle.ViewModel = viewModel) {
            is BaseViewModel4 -> {
                // With the as? cast, a host activity that is not a BaseScreen skips the progress
                // update instead of throwing.
                observeInFragment(model.loading) { (activity as? BaseScreen<*, *>)?.setGlobalProgressVisible(it) }
                observeInFragment(model.errors) { reportErrorIfSupported(it) }
                // Permissions the view model asks for, one at a time or all together.
                observeInFragment(model.item) { permissionLauncher.launch(arrayOf(it.manifestName)) }
                observeInFragment(model.items) { items -> permissionLauncher.launch(items.map { it.manifestName }.toTypedArray()) }
            }
            is BaseViewModel -> {
                observeInFragment(model.screenLoading) { (activity as? BaseScreen<*, *>)?.setGlobalProgressVisible(it) }
                observeInFragment(model.screenErrors) { reportErrorIfSupported(it) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself; attaching here would add it twice.
        bindingValue = viewBindingInflater(inflater, container, false)
        return getBinding().getRoot()
    }

    override fun onDestroyView() {
        // The binding is dropped first so no view is reached through it after this point; the
        // keyboard listener is then undone with the references kept by onViewCreated.
        bindingValue = null
        keyboardListener?.also { listenerViewHolder ->
            val activity = listenerViewHolder.activityRef.get()
            val listener = listenerViewHolder.layoutListenerRef.get()

            if (activity != null && listener != null) {
                // Resolves the same root view as resolveRootView, which is where onViewCreated
                // added this listener.
                val contentView = activity.findViewById<ViewGroup>(android.R.id.content).rootView
                contentView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }

            listenerViewHolder.activityRef.clear()
            listenerViewHolder.layoutListenerRef.clear()
        }
        editText = null
        super.onDestroyView()
    }

    override fun onPause() {
        // onEnter runs on pause and onExit on resume, as the first commit's view models take them.
        when (val model: androidx.lifecycle.ViewModel = viewModel) {
            is BaseViewModel4 -> model.onEnter()
            is BaseViewModel -> model.onEnter()
        }
        super.onPause()
    }

    /**
     * Here super.onResume runs before the view model is told, whereas onPause calls the view model
     * before super.onPause.
     */
    override fun onResume() {
        super.onResume()
        when (val model: androidx.lifecycle.ViewModel = viewModel) {
            is BaseViewModel4 -> model.onExit()
            is BaseViewModel -> model.onExit()
        }
    }

    /**
     * setupViews runs before observeViewModel so views are ready before the first values arrive;
     * the keyboard listener is added each time the view is created and removed in onDestroyView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()

        val activity: Activity? = requireActivity()
        // Focus leaves the edited field once the keyboard closes.
        val keyboardCallback: (Boolean) -> Unit = { visible -> if (!visible) editText?.clearFocus() }

        if (activity == null) {
            throw NullPointerException("Parameter:activity must not be null")
        }

        // The adjust bits are masked with 0x30: adjustResize gives 0x10 and passes, while
        // adjustNothing gives 0x30, which equals 48, so require throws IllegalArgumentException.
        val window = activity.window

        // Both adjust bits set means SOFT_INPUT_ADJUST_NOTHING
        require((window.attributes.softInputMode and 0x30) != 48) {
            "Parameter:activity window SoftInputMethod is " +
                "SOFT_INPUT_ADJUST_NOTHING. In this case window will not be resized"
        }

        // The listener goes on the window's root view, and onDestroyView finds that same view
        // again to remove it.
        val rootView = resolveRootView(activity)
        val layoutListener = KeyboardLayoutListener(rootView, keyboardCallback)

        rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        val visibilityHolder =
            KeyboardVisibilityHolder(requireActivity(), layoutListener)
        keyboardListener = visibilityHolder
    }

    private fun resolveRootView(activity: Activity): View {
        val viewGroup: ViewGroup = activity.findViewById(android.R.id.content)
        return viewGroup.rootView
    }

    /**
     * Hook for subclasses, called from onViewCreated before observeViewModel; the default does
     * nothing.
     */
    open fun setupViews() {

    }

    open fun onViewBound() {

    }

    companion object {
        @JvmStatic
        fun showErrorBanner(view: BaseViewBindingFragment<*,*>, @StringRes titleRes: Int, @StringRes descriptionRes: Int, @StringRes buttonRes: Int, onClick: () -> Unit) {
            view.showErrorContent(
                iconRes = R.drawable.ic_error_banner,
                iconTintRes = R.color.text_secondary,
                titleRes = titleRes,
                descriptionRes = descriptionRes,
                buttonRes = buttonRes,
                onClick = onClick,
                secondaryButtonText = null,
                onSecondaryClick = null
            )
        }

        @JvmStatic
        fun showSnackbar(view: BaseViewBindingFragment<*,*>, message: String, flags: Int) {
            // Bit 8 of the flags selects the alternate background color
            val backgroundColor = if ((flags and 8) != 0) R.color.status_success_background else R.color.snackbar_background
            // The snackbar is anchored on the binding root, so calling this without a live view
            // throws.
            val context = view.requireContext()
            val text = StringResources.getStringByKey(context, message)
            val snackbar = Snackbar.make(view.getBinding().getRoot(), text, Snackbar.LENGTH_SHORT)
            val snackbarView = snackbar.view
            snackbarView.setBackgroundResource(R.drawable.bg_snackbar)
            ViewCompat.setBackgroundTintList(snackbarView, ColorStateList.valueOf(ContextCompat.getColor(context, backgroundColor)))
            val textView = snackbarView.findViewById<TextView>(R.id.snackbar_text)
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_primary))
            val drawable: Drawable? = view.context?.let { ContextCompat.getDrawable(it, R.drawable.ic_snackbar) }
            drawable?.setTint(ContextCompat.getColor(context, R.color.text_primary))
            val iconSize = view.context?.resources?.getDimensionPixelSize(R.dimen.snackbar_icon_size) ?: 96
            // setCompoundDrawables draws the drawable at its own bounds, so the bounds are set
            // first. The size falls back to 96 px when resources can't be reached, and the icon
            // sits to the right of the text.
            drawable?.setBounds(0, 0, iconSize, iconSize)
            textView.setCompoundDrawables(null, null, drawable, null)
            snackbar.show()
        }
    }

    /** Shows [message] (a text or a translation key) in a snackbar, as [showSnackbar] with flags. */
    fun showSnackbar(message: String, flags: Int = 0) = showSnackbar(this, message, flags)

    /**
     * Works only when the binding is an ErrorStateBinding; for any other binding the whole call
     * does nothing.
     */
    fun showErrorContent(
        @DrawableRes iconRes: Int,
        @ColorRes iconTintRes: Int, @StringRes titleRes: Int,
        @StringRes descriptionRes: Int, @StringRes buttonRes: Int,
        onClick: () -> Unit,
        @StringRes secondaryButtonText: Int?,
        onSecondaryClick: (() -> Unit)?
    ) {
        val binding = getBinding() as? ErrorStateBinding
        binding?.apply {
            imageIcon.setImageResource(iconRes)
            ImageViewCompat.setImageTintList(imageIcon, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), iconTintRes)))
            errorTitleText.text = StringResources.getString(requireContext(), titleRes)
            errorDescriptionText.text = StringResources.getString(requireContext(), descriptionRes)
            errorButton.text = StringResources.getString(requireContext(), buttonRes)
            ClickListeners.setDebouncedClickListener(errorButton, onClick)

            val hasSecondary: Boolean
            // The secondary button is shown only when a text id is given; if onSecondaryClick is
            // null, its tap does nothing.
            if (secondaryButtonText != null) {
                errorSecondaryButton.text = StringResources.getString(requireContext(), secondaryButtonText)
                ClickListeners.setDebouncedClickListener(errorSecondaryButton) { onSecondaryClick?.invoke() }
                hasSecondary = true
            } else {
                hasSecondary = false
            }
            errorSecondaryButton.isVisible = hasSecondary

            // The container becomes visible last, after the texts, icon and listeners are filled.
            errorState.visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing when the host is not a BaseScreen, whereas reportError below throws
     * ClassCastException in that case.
     */
    fun reportErrorIfSupported(error: Throwable) {
        (activity as? BaseScreen<*, *>)?.showError(error)
    }

    open fun reportError(error: Throwable) {
        (activity as BaseScreen<*, *>).showError(error)
    }

    /**
     * The popup is as wide as the anchor's measured width, so the anchor must already be measured;
     * it drops below the anchor at the popup_offset dimensions.
     */
    fun showPopupMessage(
        message: Int,
        anchor: View
    ) {
        val popupView =
            layoutInflater.inflate(R.layout.layout_info_popup, null, false)
        // Both child views are required; if either is missing, a NullPointerException naming its
        // resource id is thrown and nothing is shown.
        val imageView = ViewBindings.findChildViewById<ImageView>(popupView, R.id.popupIcon)
        if (imageView != null) {
            val textView =
                ViewBindings.findChildViewById<CommonTextView>(popupView, R.id.popupMessage)
            if (textView != null) {
                val linearLayout = popupView as LinearLayout
                textView.text = resolveString(message)
                textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.popup_text))

                val popupWindow =
                    PopupWindow(linearLayout, anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                // outsideTouchable lets a touch outside dismiss the popup, and being non-focusable
                // leaves focus with the screen underneath.
                popupWindow.isOutsideTouchable = true
                popupWindow.isFocusable = false

                val background = GradientDrawable().apply {
                    cornerRadius =
                        requireContext().resources.getDimensionPixelSize(R.dimen.popup_corner_radius).toFloat()
                    setColor(requireContext().getColorStateList(R.color.popup_background))
                }
                popupWindow.setBackgroundDrawable(background)
                popupWindow.elevation =
                    requireContext().resources.getDimensionPixelSize(R.dimen.popup_elevation).toFloat()
                linearLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

                popupWindow.showAsDropDown(anchor,
                    requireContext().resources.getDimensionPixelSize(R.dimen.popup_offset_x),
                    requireContext().resources.getDimensionPixelSize(R.dimen.popup_offset_y),
                    0)
            } else {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(popupView.resources.getResourceName(R.id.popupMessage)))
            }
        } else {
            throw NullPointerException(
                "Missing required view with ID: ".plus(popupView.resources.getResourceName(R.id.popupIcon)))
        }
    }

    /**
     * Routed to the host activity; nothing is shown when the host is not a BaseScreen.
     */
    fun showDialogMessage(
        message: String,
        onPositiveListener: () -> Unit,
        onNegativeListener: () -> Unit
    ) {
        (activity as? BaseScreen<*, *>)?.showDialog(
            message,
            onPositiveListener,
            onNegativeListener
        )
    }

    /**
     * Passes the Throwable and its cancel and change-network actions to BaseScreen.showThrowable,
     * and has no effect under any other host.
     */
    fun showErrorDialog(
        message: Throwable,
        cancelFunction: () -> Unit,
        changeNetworkFunction: () -> Unit
    ) {
        (activity as? BaseScreen<*, *>)?.showThrowable(
            message,
            cancelFunction,
            changeNetworkFunction
        )
    }
}

/** The name the location status screen gives this base. */
typealias ViewBindingFragment<VM, B> = BaseViewBindingFragment<VM, B>
