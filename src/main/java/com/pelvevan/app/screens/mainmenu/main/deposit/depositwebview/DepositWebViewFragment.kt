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
import unnamed.AppConfig2
import unnamed.BaseActivity
import unnamed.BaseViewBindingFragment
import unnamed.Brand
import unnamed.ConfigService
import unnamed.DepositUrlProvider
import unnamed.DepositUrls
import unnamed.DepositWebViewClient
import unnamed.DepositWebViewFragmentArgs
import unnamed.UiConfig
import unnamed.back
import unnamed.drawable
import unnamed.observeInFragment

class DepositWebViewFragment : BaseViewBindingFragment<DepositWebViewViewModel, FragmentDepositProviderBinding>(
    FragmentDepositProviderBinding::inflate
) {

    private val service: AppConfig2 by inject()
    private val gson: Gson by inject()
    private val depositRepository: UiConfig by inject()
    private val appConfig: ConfigService by inject()

    override val viewModel: DepositWebViewViewModel by viewModel {
        parametersOf(args)
    }
    private val args by navArgs<DepositWebViewFragmentArgs>()
    private var popupWindow: PopupWindow? = null
    private val depositUrl by lazy {
        DepositUrlProvider().provide(requireParentFragment())
    }

    override fun setupViews() {
        binding.apply {
            webView.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
            webView.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                cacheMode = WebSettings.LOAD_NO_CACHE
            }

            webView.removeJavascriptInterface("IntegrationsAndroid")
            webView.addJavascriptInterface(
                DepositJsInterface(
                    gson,
                    ::handleJsEvent
                ),
                "IntegrationsAndroid"
            )

            webView.webViewClient = DepositWebViewClient(this@DepositWebViewFragment)
            webView.webChromeClient = WebChromeClient()
        }
    }

    private fun handleJsEvent(event: DepositJsEvent) {
        viewModel.onJsEvent(event)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observeInFragment(viewModel.sourceState) { customSource ->
            when (customSource) {
                is DepositSource.Url -> binding.webView.loadUrl(customSource.url)
                is DepositSource.Html -> binding.webView.loadDataWithBaseURL(
                    when (Brand.provide()) {
                        Brand.Betarabia -> "https://apps-api.example/"
                        else -> null
                    },
                    customSource.html,
                    "text/html",
                    "UTF-8",
                    null
                )
            }
        }

        observeInFragment(viewModel.state) {
            popupWindow?.dismiss()
            when (it) {
                is DepositWebViewViewModel.Navigation.Back ->
                    findNavController().back(this@DepositWebViewFragment)

                is DepositWebViewViewModel.Navigation.Error -> {
                    popupWindow = (activity as BaseActivity).showPopup(
                        context = requireContext(),
                        anchor = view,
                        title = it.titleId.string,
                        description = it.descriptionId.string,
                        image = R.drawable.ic_general_error.drawable(requireContext()),
                        buttonTextStart = R.string.app_ok.string,
                        buttonTextLong = null,
                        buttonStartAction = { popupWindow?.dismiss() },
                        cancelAction = {
                            popupWindow?.dismiss()
                            closeFragment()
                        }
                    )
                }
                is DepositWebViewViewModel.Navigation.Success -> {
                    popupWindow = (activity as BaseActivity).showPopup(
                        context = requireContext(),
                        anchor = view,
                        title = R.string.deposit_thanks_title.string,
                        description = R.string.deposit_success_description.string,
                        image = R.drawable.ic_popup_success.drawable(requireContext()),
                        buttonTextStart = R.string.app_ok.string,
                        buttonTextLong = null,
                        buttonStartAction = {},
                        cancelAction = { popupWindow?.dismiss() }
                    )
                }
                is DepositWebViewViewModel.Navigation.DepositInProgress -> {
                    popupWindow = (activity as BaseActivity).showPopup(
                        context = requireContext(),
                        anchor = view,
                        title = R.string.deposit_loading_title.string,
                        description = R.string.deposit_loader_text.string,
                        image = R.drawable.loading.drawable(requireContext()),
                    )
                }
                is DepositWebViewViewModel.Navigation.Unverified -> {
                    popupWindow?.dismiss()
                    popupWindow = (activity as BaseActivity).showPopup(
                        context = requireContext(),
                        anchor = view,
                        title = R.string.unverified_popup_title.string,
                        description = R.string.unverified_popup_description.string,
                        image = R.drawable.ic_unverified.drawable(requireContext()),
                        buttonTextStart = R.string.app_ok.string,
                        buttonTextLong = null,
                        buttonStartAction = { popupWindow?.dismiss(); closeFragment() },
                        cancelAction = {popupWindow?.dismiss(); closeFragment()}
                    )
                }
                is DepositWebViewViewModel.Navigation.DisabledCreditCard -> {
                    popupWindow?.dismiss()
                    popupWindow = (activity as BaseActivity).showPopup(
                        context = requireContext(),
                        anchor = view,
                        title = R.string.deposit_disabled_credit_card_popup_title.string,
                        description = R.string.deposit_disabled_credit_card_popup_description.string,
                        image = R.drawable.ic_general_error.drawable(requireContext()),
                        buttonTextStart = R.string.app_ok.string,
                        buttonTextLong = null,
                        buttonStartAction = {popupWindow?.dismiss(); requireParentFragment().activity?.finishAffinity()},
                        cancelAction = { popupWindow?.dismiss().also { closeFragment() } }
                    )
                }
                is DepositWebViewViewModel.Navigation.WebView -> {
                    popupWindow?.dismiss()
                }
            }
        }

        observeInFragment(viewModel.progressVisible) {
            binding.webView.visibility = if (it) View.VISIBLE else View.GONE
            binding.progressBar.visibility = if (!it) View.VISIBLE else View.GONE
        }
        observeInFragment(viewModel.html) { shouldOverrideUrl(it.toUri()) }
    }

    fun shouldOverrideUrl(uri: Uri): Boolean {
        val url = uri.toString()
        return when {
            url.contains(DepositUrls.backUrl) -> {
                viewModel.emitState(DepositWebViewViewModel.Navigation.Back)
                return true
            }
            url.contains(DepositUrls.errorUrl) -> {
                viewModel.showGenericError()
                return true
            }
            url.contains(DepositUrls.successUrl) || url.contains(depositUrl) || url.contains(DepositUrls.cancelUrl) -> {
                viewModel.onParamsReceived(uri.queryParameterNames.associate { it to uri.getQueryParameter(it) })
                return true
            }
            url.contains("bepgenapp://") -> {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                    viewModel.onParamsReceived(emptyMap())
                } catch (ignored: Exception) {
                }
                return true
            }
            else -> false
        }
    }

    fun closeFragment() {
        runCatching {
            findNavController().navigateUp()
        }
    }
}
