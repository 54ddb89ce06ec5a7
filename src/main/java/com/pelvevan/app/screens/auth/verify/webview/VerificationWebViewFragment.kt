/*
 * Shows the verification web page. The view model supplies a URL, which is localized, themed and
 * loaded into the web view configured in setupViews, and the view model's navigation events pop
 * the screen. The chrome handler, the client handler and the file picker result handler are all
 * given the fragment itself, with its public fileChooserCallback and filePickerLauncher.
 */
package com.pelvevan.app.screens.auth.verify.webview

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebSettings
import androidx.navigation.fragment.navArgs
import com.pelvevan.app.databinding.FragmentVerificationWebviewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AppHelpers
import unnamed.BackClickListener
import unnamed.BaseFragment
import unnamed.ClickBinder
import unnamed.FileChooserResultHandler
import unnamed.FilePickerContract
import unnamed.FragmentNavController
import unnamed.NavigationHelper
import unnamed.VerificationWebViewFragmentArgs
import unnamed.VerificationWebViewViewModelFactory
import unnamed.WebChromeHandler
import unnamed.WebViewClientHandler
import unnamed.observeInFragment

class VerificationWebViewFragment : BaseFragment<VerificationWebViewViewModel, FragmentVerificationWebviewBinding>(FragmentVerificationWebviewBinding::inflate) {

    val args by navArgs<VerificationWebViewFragmentArgs>()
    override val viewModel: VerificationWebViewViewModel by viewModel(
        parameters = VerificationWebViewViewModelFactory(this)
    )

    var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Registered as a field initializer, because activity result launchers have to be registered
     * before the fragment reaches the started state.
     */
    val filePickerLauncher =
        registerForActivityResult(FilePickerContract(), FileChooserResultHandler(this))

    override fun observeViewModel(){
        super.observeViewModel()

        observeInFragment(viewModel.url) { url ->
            // "%s" in the URL is replaced with the saved language
            val webUrl = if (url.contains("%s")) {
                // For example, a URL ending in ?lang=%s with saved language en becomes ?lang=en.
                String.format(url, AppHelpers.getSavedLanguage(requireContext()))
            } else {
                url
            }
            // Theme decoration is applied to the already formatted URL.
            binding.webView.loadUrl(AppHelpers.withColorTheme(webUrl))
        }

        observeInFragment(viewModel.navigation) { nav ->
            when (nav) {
                VerificationWebViewViewModel.Navigation.Back -> NavigationHelper.navigateBack(FragmentNavController.find(this), this)
                // Both events call the same helper to pop the screen, but Done adds an explicit
                // null third argument.
                VerificationWebViewViewModel.Navigation.Done -> NavigationHelper.navigateBack(FragmentNavController.find(this), this, null)
            }
        }
    }

    override fun setupViews(){
        binding.webView.apply {
            // JavaScript, DOM storage and windows opened by script are all enabled for the loaded
            // page.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            // This lets media on the page play without the user tapping first.
            settings.mediaPlaybackRequiresUserGesture = false
            // With caching off, every load fetches the page again instead of reusing stored
            // content.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            isVerticalScrollBarEnabled = true
            webChromeClient = WebChromeHandler(this@VerificationWebViewFragment)
            webViewClient = WebViewClientHandler(this@VerificationWebViewFragment)
        }

        ClickBinder.bind(binding.backButton, BackClickListener(this@VerificationWebViewFragment))
    }

    override fun reportError(cause: Throwable) {
        // Any reported error ends the screen through the same Done path as success, instead of
        // being displayed.
        viewModel.navigation.post(VerificationWebViewViewModel.Navigation.Done)
    }
}
