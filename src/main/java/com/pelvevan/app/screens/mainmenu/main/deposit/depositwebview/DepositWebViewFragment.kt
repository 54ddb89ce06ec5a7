/*
 * Shows a payment page in a WebView and turns what the page does into deposit results shown as
 * popups. setupViews configures the WebView, installs a JavaScript bridge whose events reach the
 * view model on the main thread, and installs a client that is handed this fragment.
 * observeViewModel loads whatever the view model supplies, either a URL or inline HTML, swaps the
 * spinner and the WebView, and maps each view state to a popup or to leaving the screen. Redirects
 * that match known URLs are turned into query-parameter maps and passed back to the view model.
 */
package com.pelvevan.app.screens.mainmenu.main.deposit.depositwebview

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.PopupWindow
import androidx.core.net.toUri
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.pelvevan.app.R
import com.pelvevan.app.databinding.FragmentDepositProviderBinding
import com.pelvevan.app.screens.mainmenu.main.deposit.depositwebview.communication.DepositJsEvent
import com.pelvevan.app.screens.mainmenu.main.deposit.depositwebview.communication.DepositJsInterface
import com.pelvevan.domain.models.deposit.DepositSource
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import unnamed.BaseFragment
import unnamed.Brand
import unnamed.DepositUrls
import unnamed.DepositWebViewClient
import unnamed.DepositWebViewFragmentArgs
import unnamed.NavigationHelper
import unnamed.observeInFragment

class DepositWebViewFragment : BaseFragment<DepositWebViewModel, FragmentDepositProviderBinding>(
    FragmentDepositProviderBinding::inflate
) {

    private val gson: Gson by inject()

    /**
     * The navigation arguments are handed to Koin as the view model's creation parameter, so args
     * is first read when the view model is first created.
     */
    override val viewModel: DepositWebViewModel by viewModel {
        parametersOf(args)
    }
    private val args by navArgs<DepositWebViewFragmentArgs>()
    /**
     * Holds the popup currently on screen, so the next state or a popup button can dismiss it; it
     * is null before any popup is shown.
     */
    private var popupWindow: PopupWindow? = null
    /** The app's deposit deep link, which the cashier may also return to. */
    private val depositUrl by lazy { getString(R.string.deposit_url) }

    override fun setupViews() {
        binding.apply {
            // The WebView stays hidden behind the spinner until progressVisible reports true.
            webView.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
            // window.open is allowed without a user gesture, and caching is off, so each load
            // fetches the page again.
            webView.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                cacheMode = WebSettings.LOAD_NO_CACHE
            }

            // Removing first leaves a single bridge under this name if setupViews runs again on
            // the same WebView; page scripts reach handleJsEvent through
            // window.IntegrationsAndroid.
            webView.removeJavascriptInterface("IntegrationsAndroid")
            webView.addJavascriptInterface(
                DepositJsInterface(
                    gson,
                    ::handleJsEvent
                ),
                "IntegrationsAndroid"
            )

            // The client receives this fragment, whose shouldOverrideUrl and closeFragment are
            // public.
            webView.webViewClient = DepositWebViewClient(this@DepositWebViewFragment)
            webView.webChromeClient = WebChromeClient()
        }
    }

    /** The page calls the bridge on the WebView's own thread: the event is handed to the main thread. */
    private fun handleJsEvent(event: DepositJsEvent) {
        // view is null once the view is destroyed, so events that arrive late are dropped.
        view?.post { viewModel.onJsEvent(event) }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // InProgress loads nothing; it forwards its parameters to the view model, the same call a
        // matched redirect makes in shouldOverrideUrl.
        observeInFragment(viewModel.sourceState) { source ->
            when (source) {
                is DepositSource.Url -> binding.webView.loadUrl(source.url)
                is DepositSource.Html -> binding.webView.loadDataWithBaseURL(
                    when (Brand.current()) {
                        // Only for this brand does the HTML get a fixed base URL, so its relative
                        // links resolve against that host; every other brand passes null.
                        Brand.Betarabia -> "https://apps-api.example/"
                        else -> null
                    },
                    source.html,
                    "text/html",
                    "UTF-8",
                    null
                )
                is DepositSource.InProgress -> viewModel.onParamsReceived(source.parameters)
            }
        }

        // Each new state first dismisses any open popup, so at most one popup is visible at a
        // time.
        observeInFragment(viewModel.state) {
            popupWindow?.dismiss()
            when (it) {
                is DepositWebViewModel.ViewState.Back ->
                    NavigationHelper.navigateBack(findNavController(), this@DepositWebViewFragment)

                is DepositWebViewModel.ViewState.Error -> {
                    // OK only dismisses the popup and leaves the page open; the close button also
                    // leaves the screen.
                    popupWindow = showPopup(
                        title = getString(it.titleId),
                        description = getString(it.descriptionId),
                        image = R.drawable.ic_general_error,
                        buttonTextStart = getString(R.string.app_ok),
                        buttonTextLong = null,
                        buttonStartAction = { popupWindow?.dismiss() },
                        cancelAction = {
                            popupWindow?.dismiss()
                            closeFragment()
                        }
                    )
                }
                is DepositWebViewModel.ViewState.Success -> {
                    // Both buttons only dismiss the popup, so the user stays on this screen after
                    // a success.
                    popupWindow = showPopup(
                        title = getString(R.string.deposit_thanks_title),
                        description = getString(R.string.deposit_success_description),
                        image = R.drawable.ic_popup_success,
                        buttonTextStart = getString(R.string.app_ok),
                        buttonTextLong = null,
                        buttonStartAction = { popupWindow?.dismiss() },
                        cancelAction = { popupWindow?.dismiss() }
                    )
                }
                is DepositWebViewModel.ViewState.DepositInProgress -> {
                    // No cancelAction is passed, so the close button does nothing and the popup
                    // stays until the next state dismisses it.
                    popupWindow = showPopup(
                        title = getString(R.string.deposit_loading_title),
                        description = getString(R.string.deposit_loader_text),
                        image = R.drawable.loading,
                    )
                }
                is DepositWebViewModel.ViewState.Unverified -> {
                    popupWindow?.dismiss()
                    // Both buttons dismiss the popup and leave the screen.
                    popupWindow = showPopup(
                        title = getString(R.string.unverified_popup_title),
                        description = getString(R.string.unverified_popup_description),
                        image = R.drawable.ic_unverified,
                        buttonTextStart = getString(R.string.app_ok),
                        buttonTextLong = null,
                        buttonStartAction = { popupWindow?.dismiss(); closeFragment() },
                        cancelAction = {popupWindow?.dismiss(); closeFragment()}
                    )
                }
                is DepositWebViewModel.ViewState.DisabledCreditCard -> {
                    popupWindow?.dismiss()
                    // OK finishes every activity in the task through the parent fragment's
                    // activity, while close only leaves this screen.
                    popupWindow = showPopup(
                        title = getString(R.string.deposit_disabled_credit_card_popup_title),
                        description = getString(R.string.deposit_disabled_credit_card_popup_description),
                        image = R.drawable.ic_general_error,
                        buttonTextStart = getString(R.string.app_ok),
                        buttonTextLong = null,
                        buttonStartAction = {popupWindow?.dismiss(); requireParentFragment().activity?.finishAffinity()},
                        cancelAction = { popupWindow?.dismiss().also { closeFragment() } }
                    )
                }
                is DepositWebViewModel.ViewState.WebView -> {
                    // Clears the popup and reveals the page underneath.
                    popupWindow?.dismiss()
                }
            }
        }

        // true shows the WebView and hides the spinner; false does the reverse.
        observeInFragment(viewModel.progressVisible) {
            binding.webView.visibility = if (it) View.VISIBLE else View.GONE
            binding.progressBar.visibility = if (!it) View.VISIBLE else View.GONE
        }
        // A string emitted here is parsed as a URI and matched like a navigation; null is skipped,
        // and the Boolean result is discarded.
        observeInFragment(viewModel.html) { html -> html?.toUri()?.let(::shouldOverrideUrl) }
    }

    /**
     * Returns true when the app handles the URL itself, so the WebView should not load it, and
     * false to let the page load. The checks are substring matches taken in order, and the first
     * match wins: a URL that contains both backUrl and successUrl counts as Back.
     */
    fun shouldOverrideUrl(uri: Uri): Boolean {
        val url = uri.toString()
        return when {
            url.contains(DepositUrls.backUrl) -> {
                viewModel.emitState(DepositWebViewModel.ViewState.Back)
                return true
            }
            url.contains(DepositUrls.errorUrl) -> {
                viewModel.showGenericError()
                return true
            }
            url.contains(DepositUrls.successUrl) || url.contains(depositUrl) || url.contains(DepositUrls.cancelUrl) -> {
                // Each query key becomes a map entry holding its first value. For example,
                // "?status=ok&id=7" gives {status=ok, id=7}, and a key with no value maps to "".
                viewModel.onParamsReceived(uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() })
                return true
            }
            // Links with this scheme are handed to another app through ACTION_VIEW and then
            // reported with empty parameters. If no app can open the link, startActivity throws,
            // and the user sees the generic error instead.
            url.contains("bepgenapp://") -> {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                    viewModel.onParamsReceived(emptyMap())
                } catch (ignored: Exception) {
                    viewModel.showGenericError()
                }
                return true
            }
            else -> false
        }
    }

    fun closeFragment() {
        // findNavController or navigateUp can throw once the fragment has left its navigation
        // host; runCatching swallows that, so a second close from a popup cannot crash.
        runCatching {
            findNavController().navigateUp()
        }
    }

    /**
     * Shows the result of the deposit over the page: an image, a title, a text, the buttons given
     * and a close button that runs [cancelAction].
     */
    private fun showPopup(
        title: String,
        description: String,
        image: Int,
        buttonTextStart: String? = null,
        buttonTextLong: String? = null,
        buttonStartAction: () -> Unit = {},
        cancelAction: () -> Unit = {},
    ): PopupWindow {
        // requireContext throws if the fragment is detached. The layout is built in code: image,
        // title, description, buttons, then close.
        val context = requireContext()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
            addView(ImageView(context).apply { setImageDrawable(ContextCompat.getDrawable(context, image)) })
            addView(TextView(context).apply { text = title })
            addView(TextView(context).apply { text = description })
            // Each non-null label adds a button, and every such button runs buttonStartAction;
            // when both labels are null, only the close button appears.
            for (label in listOfNotNull(buttonTextStart, buttonTextLong)) {
                addView(Button(context).apply {
                    text = label
                    setOnClickListener { buttonStartAction() }
                })
            }
            addView(Button(context).apply {
                text = getString(R.string.close)
                setOnClickListener { cancelAction() }
            })
        }
        // The popup is focusable, so it takes key input away from the WebView. It is centred over
        // this fragment's view, and requireView throws if that view no longer exists.
        return PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            showAtLocation(requireView(), Gravity.CENTER, 0, 0)
        }
    }
}
