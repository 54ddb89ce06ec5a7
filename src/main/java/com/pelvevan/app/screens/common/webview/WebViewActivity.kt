/*
 * Shows a WebView whose content comes from WebViewViewModel, which is resolved lazily from a scope
 * together with the error mappers and router. observeViewModel connects each live value of the
 * view model to a handler. onBindingReady sets up the buttons and the WebView settings. onLoadUrl
 * then loads either inline base64 HTML or a URL that has the saved language and the colour theme
 * applied. A back press posts Dismiss instead of calling super, and handleNavigation turns that
 * into finish(). A connectivity value of false opens NoInternetActivity.
 */
package com.pelvevan.app.screens.common.webview

import android.content.Intent
import android.webkit.WebChromeClient
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.pelvevan.app.R
import com.pelvevan.app.screens.nointernet.NoInternetActivity
import org.koin.core.parameter.ParametersHolder
import unnamed.ActivityWebViewBinding
import unnamed.BaseVmActivity
import unnamed.Brand
import unnamed.ErrorMapper
import unnamed.GlobalErrorMapper
import unnamed.Router
import unnamed.ViewModelParams
import unnamed.ViewObserver
import unnamed.PageLoadClient
import unnamed.WebViewActivityViewClickHandler
import unnamed.WebViewVisibilityListener
import unnamed.bindClick
import unnamed.FragmentOwnerResolver
import unnamed.ReflectionInvoker
import unnamed.getSavedLanguage
import unnamed.observeLiveData
import unnamed.withColorTheme

class WebViewActivity : BaseVmActivity<WebViewViewModel, ActivityWebViewBinding>(ActivityWebViewBinding::inflate) {

    companion object {
        /**
         * Intent extra read on every URL emission in onLoadUrl. When it is true, the close button
         * is shown and the back button is hidden. When it is absent, it counts as false.
         */
        const val EXTRA_SHOW_CLOSE = "EXTRA_SHOW_CLOSE"
    }

    /**
     * Created on first access, under a lock, from the scope of this activity. The parameters come
     * from ViewModelParams, so every later access returns the same instance.
     */
    override val viewModel: WebViewViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FragmentOwnerResolver.scopeOf(this).get(WebViewViewModel::class, null) { ViewModelParams(this, 2).invoke() as ParametersHolder }
    }

    override val errorMapper: ErrorMapper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ReflectionInvoker.get(ErrorMapper::class.java, FragmentOwnerResolver.scopeOf(this), null, null)
    }

    override val globalErrorMapper: GlobalErrorMapper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ReflectionInvoker.get(GlobalErrorMapper::class.java, FragmentOwnerResolver.scopeOf(this), null, null)
    }

    override val router: Router by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ReflectionInvoker.get(Router::class.java, FragmentOwnerResolver.scopeOf(this), null, null)
    }

    /**
     * Dismiss goes through navigationFlow, so the back key closes the screen by the same path as
     * any other dismissal and does not use the default back behaviour.
     */
    override fun onBackPressed() {
        viewModel.navigationEvents.post(WebViewViewModel.Navigation.Dismiss)
    }

    // The brand with ordinal 1 uses a dedicated resource
    override fun getStatusBarColorRes(): Int = if (Brand.current().ordinal == 1) {
        R.color.webview_background
    } else {
        super.getStatusBarColorRes()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each connectivity value is passed on to the handler, and only false acts on it.
        observeLiveData(viewModel.networkErrorFlow, ::startNoInternetFullscreen)
        observeLiveData(viewModel.navigationFlow, ::handleNavigation)
        observeLiveData(viewModel.backVisibleData, ViewObserver(this))
        observeLiveData(viewModel.closeVisibleData, WebViewVisibilityListener(this, 1))
        // Each new pair reloads the page, so posting the same URL again loads it a second time.
        observeLiveData(viewModel.urlAndIsData, ::onLoadUrl)
    }

    private fun startNoInternetFullscreen(isConnected: Boolean) {
        if (!isConnected) {
            router.let { startActivityClearTop(Intent(this, NoInternetActivity::class.java)) }
        }
    }

    private fun handleNavigation(navigation: WebViewViewModel.Navigation) {
        when (navigation) {
            // The when has one branch because Dismiss is the only Navigation subclass.
            WebViewViewModel.Navigation.Dismiss -> finish()
        }
    }

    private fun onLoadUrl(urlAndIsData: Pair<String, Boolean>) {
        val liveBinding = binding
        val url = urlAndIsData.first
        val asBase64 = urlAndIsData.second
        val webView = liveBinding.webview
        // The button visibility is set again on each load, after the observers, so with the extra
        // present close stays visible even if they change it.
        if (intent.getBooleanExtra(EXTRA_SHOW_CLOSE, false)) {
            liveBinding.btnClose.isVisible = true
            liveBinding.btnBack.isInvisible = true
        }
        if (asBase64) {
            // Here the first element must already hold base64-encoded HTML and not an address.
            webView.loadData(url, "text/html; charset=utf-8", "base64")
        } else {
            var finalUrl = url
            if (finalUrl.contains("%s")) {
                finalUrl = String.format(finalUrl, applicationContext.getSavedLanguage())
            }
            // The theme is applied to every non-data URL after substitution, so placeholders are
            // filled first.
            finalUrl = finalUrl.withColorTheme()
            webView.loadUrl(finalUrl)
        }
    }

    override fun onBindingReady() {
        binding.btnBack.bindClick(WebViewActivityViewClickHandler(this))
        binding.btnClose.bindClick { finish() }
        val webView = binding.webview
        // JavaScript, DOM storage and script-opened windows are enabled for every page.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        // LOAD_NO_CACHE makes the WebView ignore its cache and fetch each page from the network.
        webView.settings.cacheMode = android.webkit.WebSettings.LOAD_NO_CACHE
        webView.webChromeClient = WebChromeClient()
        webView.webViewClient = PageLoadClient(this)
    }
}
