package com.pelvevan.app.screens.common.webview

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.R
import com.pelvevan.domain.models.AppError
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import unnamed.AccountRepository
import unnamed.AccountServiceFactory
import unnamed.AccountTestKit
import unnamed.AppConfig
import unnamed.AppSettings
import unnamed.AuthKeyWithToken
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.current
import unnamed.BaseScreenViewModel
import unnamed.FlagHolder
import unnamed.InternalWebViewFragmentArgs
import unnamed.LithuaniaAppConfig
import unnamed.PromotionApi
import unnamed.ScreenHolder
import unnamed.SessionRepository
import unnamed.StringKeys
import unnamed.TextProvider
import unnamed.WebViewFactory

/** A web page's view model from the graph the test started. */
private fun page(url: String, title: Int? = null) =
    KoinPlatform.getKoin().get<WebViewContentViewModel> { parametersOf(InternalWebViewData(url, title), true, false) }

private fun settle(done: () -> Boolean) = AccountTestKit.idleUntil(done = done)

/**
 * An in-app web page's view model, built by WebViewFactory as AppModuleDefinitions binds
 * it, shows the given address and title, and the loyalty registration page the text provider's
 * address (the live chat's); under App from the manifest, on the app's own graph.
 */
@RunWith(RobolectricTestRunner::class)
class WebPagesJobTest {
    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun aPageShowsItsAddressAndTitleOrTheTextProvidersAddress() {
        val terms = page("https://operator.example/terms", 7)
        settle { terms.urlData.value != null }
        assertEquals("https://operator.example/terms", terms.urlData.value)
        assertEquals(7, terms.titleResId.value)

        val loyalty = page(AppSettings.loyaltyRegistrationUrl)
        settle { loyalty.urlData.value != null }
        assertEquals(KoinPlatform.getKoin().get<Application>().getString(R.string.live_chat_redirect_url), loyalty.urlData.value)
    }

    /** The page in the main menu's graph, as its web page entry opens it: once loaded, no loading view stays over it. */
    @Test
    fun aLoadedPageShowsNoLoadingView() {
        val host = CashierTestWiring.showInMainMenu(R.id.internalWebViewFragment,
            InternalWebViewFragmentArgs(InternalWebViewData("https://operator.example/terms")).toBundle())
        val page = (host.current() as InternalWebViewFragment).binding
        assertEquals("https://operator.example/terms?color-theme=light", shadowOf(page.webView).lastLoadedUrl)
        shadowOf(page.webView).webViewClient.onPageFinished(page.webView, "https://operator.example/terms")
        CashierTestWiring.idle()
        assertEquals(View.GONE, page.loadingView.visibility)
    }
}

/**
 * The web page view model's content-URL rules (WebViewContentLoader), on the test's own module: with
 * its flag on (nothing in the app turns it on) the FAQ is the operator's address for the app's
 * language (content URLs of the API stand-in's constants) and the error page's key goes back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebPageContentUrlsTest {
    @Before
    fun start() = AccountTestKit.start(module {
        single<AppConfig> { LithuaniaAppConfig() }
        single<android.content.Context> { ApplicationProvider.getApplicationContext() }
        single { get<Retrofit>().create(PromotionApi::class.java) }
        single<TextProvider> { object : TextProvider { override fun getLabel() = "https://operator.example/loyalty" } }
        single<FlagHolder> { object : FlagHolder { override val isEnabled get() = true } }
        single<AccountRepository> {
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountRepository::class.java)) { _, m, _ ->
                if (m.name == "getCurrentIso") "en" else error("not used: ${m.name}")
            } as AccountRepository
        }
        factory { AccountServiceFactory(1).invoke(this, it) }
        single { SessionRepository(get(), get()) }
        factory { ScreenHolder(get<SessionRepository>()) }
        single<BaseScreenViewModel> {
            object : BaseScreenViewModel(Dispatchers.IO) {
                override suspend fun load(): AuthKeyWithToken? = null
                override suspend fun save(value: AuthKeyWithToken) = Unit
                override suspend fun clear() = Unit
            }
        }
        viewModel { WebViewFactory(0).invoke(this, it) as WebViewContentViewModel }
    })

    @After
    fun stop() = AccountTestKit.stop()

    @Test
    fun withContentUrlsTheFaqIsTheOperatorsForTheLanguageAndTheErrorPageGoesBack() {
        val faq = page(StringKeys.faqUrl())
        settle { faq.urlData.value != null }
        assertEquals("https://operator.example/en/faq", faq.urlData.value)

        // The error page's key is no page: the error dialog shows and the screen goes back.
        val error = page(StringKeys.errorUrl())
        val errors = mutableListOf<Throwable>()
        val events = mutableListOf<WebViewContentViewModel.Event>()
        error.screenErrors.observeForever { errors += it }
        error.navigationEvent.observeForever { events += it }
        settle { events.isNotEmpty() }
        assertEquals(listOf(AppError.NotFound), errors)
        assertEquals(listOf(WebViewContentViewModel.Event.Back), events)
        assertEquals(null, error.urlData.value)
    }
}
