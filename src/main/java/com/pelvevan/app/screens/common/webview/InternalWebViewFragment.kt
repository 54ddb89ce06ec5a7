/*
 * Shows web content in a WebView whose view model is built from the navigation arguments, and
 * sends each page address either to the WebView or to a child PDF fragment. setupViews configures
 * the WebView, its clients and the button listeners. observeViewModel then reacts to view model
 * state: loading, background, title, URL, network, close visibility, reloads and navigation. Back
 * presses from the host become goBackEvent, which the observer applies to WebView history.
 * resetContent scrolls the page to the top or asks the shown PDF fragment to download again.
 */
package com.pelvevan.app.screens.common.webview

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.pelvevan.app.R
import com.pelvevan.app.databinding.FragmentInternalWebviewBinding
import com.pelvevan.app.screens.pdf.PdfType
import com.pelvevan.app.screens.pdf.PdfViewFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber
import unnamed.BaseFragment
import unnamed.ChildBackHandler
import unnamed.CloseClickListener
import unnamed.CloseVisibilityObserver
import unnamed.EventContainer
import unnamed.FileChooserClient
import unnamed.FilePickerCallback
import unnamed.FilePickerContract
import unnamed.InternalWebViewClickListener
import unnamed.InternalWebViewClient
import unnamed.InternalWebViewFragmentArgs
import unnamed.PaddingInsetsListener
import unnamed.ReloadObserver
import unnamed.SwitchedFunction1
import unnamed.WebViewBackClickListener
import unnamed.WebViewHost
import unnamed.back
import unnamed.emit
import unnamed.getSavedLanguage
import unnamed.observeInFragment
import unnamed.withColorTheme

class InternalWebViewFragment :
    BaseFragment<WebViewContentViewModel, FragmentInternalWebviewBinding>(
        FragmentInternalWebviewBinding::inflate
    ), ChildBackHandler {

    /**
     * Public and nullable, so the chooser and picker helpers handed this fragment can reach the
     * pending file-chooser callback.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    // Lazy injected dependencies
    private val connectivity: EventContainer by inject()

    // Navigation arguments
    private val args: InternalWebViewFragmentArgs by navArgs()

    // ViewModel
    override val viewModel: WebViewContentViewModel by viewModel {
        // The three argument values are handed to the view model factory in this order.
        parametersOf(args.internalWebViewData, args.showBackButton, args.showExitButton)
    }

    // Host for callbacks
    var host: WebViewHost? = null

    // File picker contract
    val filePicker: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        FilePickerContract(),
        FilePickerCallback(this)
    )

    override fun setupViews() {
        // Null when the activity does not implement WebViewHost; the Close event then falls back
        // to navigating back.
        host = (activity as? WebViewHost)

        // System bars inset (if needed)
        if (args.applySystemBarInsets) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.root, PaddingInsetsListener())
            // Requesting insets right away makes the listener pad the root now instead of waiting
            // for the next inset change.
            ViewCompat.requestApplyInsets(binding.root)
        }

        // Configure WebView
        val webView: WebView = binding.webView
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            // Pages are fetched from the network every time, so a reload never shows stale cached
            // content.
            cacheMode = WebSettings.LOAD_NO_CACHE
            builtInZoomControls = true
            // Pinch zoom works, but the on-screen zoom buttons stay hidden.
            displayZoomControls = false
        }
        webView.isVerticalScrollBarEnabled = true
        webView.webChromeClient = FileChooserClient(this)
        webView.webViewClient = InternalWebViewClient(this)

        // UI callbacks
        with(binding) {
            // Initial visibility comes from a one-off connectivity check; later hasInternet
            // updates overwrite it.
            fab.isVisible = connectivity.checkConnection()
            fab.setOnClickListener(InternalWebViewClickListener(this@InternalWebViewFragment))
            backButton.setOnClickListener(WebViewBackClickListener(this@InternalWebViewFragment))
            closeButton.setOnClickListener(CloseClickListener(this@InternalWebViewFragment))
        }
    }

    /**
     * The back press is consumed only while canGoBack is set and the arguments allow it.
     * goBackEvent then steps back in WebView history. With no history the press is still consumed
     * and nothing happens.
     */
    override fun handleBackPress(): Boolean =
        if (viewModel.canGoBack && viewModel.data.handleBackButton) {
            viewModel.goBackEvent.emit()
            true
        } else {
            false
        }

    override fun observeViewModel() {
        super.observeViewModel()

        // Loading indicator
        viewModel.isLoading observeInFragment SwitchedFunction1(this, 0)

        viewModel.showBackground observeInFragment { showBg ->
            binding.root.setBackgroundResource(
                if (showBg) R.color.webview_background
                else R.color.brand_background
            )
        }

        viewModel.titleResId observeInFragment { titleResId ->
            val titleText = titleResId?.let { resolveString(it) }.orEmpty()
            with(binding.titleView) {
                text = titleText
                isVisible = titleText.isNotBlank()
            }
        }

        // Load URL / HTML
        viewModel.urlData observeInFragment { url ->
            when {
                // In base64 mode the emitted value is the encoded HTML itself, not an address.
                viewModel.data.isBase64Html -> {
                    binding.webView.loadData(url, "text/html; charset=utf-8", "base64")
                }

                else -> {
                    val processedUrl = when {
                        // A digits-only value is read as a string resource id. The empty check is
                        // needed because isDigitsOnly returns true for an empty string. A digit
                        // string too long for an Int makes toInt throw.
                        url.isNotEmpty() && TextUtils.isDigitsOnly(url) -> resolveString(url.toInt())
                        else -> resolveFormattedString(url)
                    }

                    if (processedUrl.contains(".pdf") && !processedUrl.contains("google.com/gview")) {
                        showPdf(processedUrl)
                    } else {
                        val finalUrl = processedUrl.withColorTheme().let {
                            if (it.contains("%s")) {
                                // Insert the saved language into the URL template
                                val lang = requireContext().getSavedLanguage()
                                String.format(it, lang)
                            } else {
                                it
                            }
                        }
                        // Before the view model sets headers, the request goes out with no extra
                        // headers.
                        val headers = viewModel.headers.value ?: emptyMap()
                        binding.webView.loadUrl(
                            finalUrl.withColorTheme(),
                            headers
                        )
                    }
                }
            }
        }

        // Network state
        viewModel.hasInternet observeInFragment { hasInternet ->
            binding.fab.isVisible = hasInternet
        }

        // Close button visibility
        viewModel.showClose observeInFragment CloseVisibilityObserver(this)

        // Reload event
        viewModel.reloadEvent observeInFragment ReloadObserver(this)

        // Navigation events
        viewModel.navigationEvent observeInFragment { event ->
            when (event) {
                WebViewContentViewModel.Event.Back -> findNavController().back(this)
                // The host closes the screen when present. Only when host is null does the screen
                // navigate back instead.
                WebViewContentViewModel.Event.Close -> host?.close() ?: findNavController().back(this, null)
            }
        }

        // WebView back navigation
        viewModel.goBackEvent observeInFragment {
            val webView = binding.webView
            // The guard keeps goBack from running without history.
            if (webView.canGoBack()) {
                webView.goBack()
            }
        }
    }

    private fun showPdf(path: String) {
        with(binding) {
            val pdfFragment = PdfViewFragment()
            pdfFragment.arguments = Bundle().also {
                // PdfViewFragment's arguments: the PDF at this address, saved under its file name.
                it.putParcelable("pdfType", PdfType.Simple(path))
                it.putString("name", path.substringAfterLast('/'))
                it.putBoolean("show_title", false)
            }
            // replace removes any PDF fragment already in the container, so a second PDF address
            // swaps it instead of stacking.
            childFragmentManager.beginTransaction()
                .replace(R.id.pdf_container, pdfFragment, null)
                .commit()
            pdfContainer.isVisible = true
        }
    }


    fun resetContent() {
        with(binding) {
            // The two checks are independent, so both the scroll and the PDF download can run in
            // one call.
            if (webView.isVisible) {
                webView.scrollTo(0, 0)
            }
            if (pdfContainer.isVisible) {
                // Looks up whatever fragment currently sits in the container, normally the one
                // added by showPdf.
                val pdfFragment = childFragmentManager.findFragmentById(R.id.pdf_container)
                if (pdfFragment is PdfViewFragment) {
                    // viewModel is lazy, so reading value may create it on first use.
                    pdfFragment.viewModel.callPdfDownload()
                } else {
                    Timber.e("PdfViewFragment not found or not of expected type")
                }
            }
        }
    }
}
