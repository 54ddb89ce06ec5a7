package com.pelvevan.app.screens.mainmenu.main.help

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AccountTestKit
import unnamed.AnalyticsTracker
import unnamed.DeviceInfoProvider
import unnamed.DocumentPolicy
import unnamed.EventSink2
import unnamed.HelpOption
import unnamed.HelpViewModelDefinition
import unnamed.PersonalApi
import unnamed.SessionHandler
import unnamed.SessionRepository
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import android.content.Context
import com.pelvevan.app.R
import com.pelvevan.app.screens.common.webview.InternalWebViewData
import org.junit.Rule
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import unnamed.AccountTestKit.currentId
import unnamed.AppConfig
import unnamed.LithuaniaAppConfig
import unnamed.UrlConfig
import unnamed.WebViewScreenData
import com.pelvevan.app.screens.common.webview.WebViewContentViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import org.koin.androidx.viewmodel.dsl.viewModel
import unnamed.AccountRepository
import unnamed.AccountServiceFactory
import unnamed.AuthKeyWithToken
import unnamed.BaseScreenViewModel
import unnamed.DataFlow
import unnamed.EventContainer
import unnamed.FlagHolder
import unnamed.PromotionApi
import unnamed.ScreenHolder
import unnamed.TextProvider
import unnamed.WebViewFactory

/**
 * Help (job 24): the help screen, the main menu's help row, lists its entries by the brand's
 * policy; uploading documents is offered only once the player is signed in (signed out, the entry
 * is held back). An entry opens its page; live chat without a chat page says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpJobTest {

    @Before
    fun start() = AccountTestKit.start(module {
        single { SessionRepository(get<Retrofit>().create(PersonalApi::class.java), SessionHandler()) }
        single<unnamed.ContentState> { get<SessionRepository>() }
        single<DocumentPolicy> { object : DocumentPolicy {} }
        single { AnalyticsTracker(DeviceInfoProvider(ApplicationProvider.getApplicationContext()), EventSink2(emptyList())) }
        factory { HelpViewModelDefinition(0, 0).invoke(this, it) }
        single<Context> { ApplicationProvider.getApplicationContext() }
        single<AppConfig> { LithuaniaAppConfig() }
        single { UrlConfig(get()) }
        single { WebViewScreenData() }
        // The web view the pages open in, as WebPagesJobTest builds it: no content URLs, the
        // device online.
        single { get<Retrofit>().create(PromotionApi::class.java) }
        single<TextProvider> { object : TextProvider { override fun getLabel() = "" } }
        single<FlagHolder> { object : FlagHolder { override val isEnabled = false } }
        single<AccountRepository> {
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountRepository::class.java)) { _, m, _ ->
                if (m.name == "getCurrentIso") "en" else error("not used: ${m.name}")
            } as AccountRepository
        }
        factory { AccountServiceFactory(1).invoke(this, it) }
        factory { ScreenHolder(get<SessionRepository>()) }
        single<BaseScreenViewModel> {
            object : BaseScreenViewModel(Dispatchers.IO) {
                override suspend fun load(): AuthKeyWithToken? = null
                override suspend fun save(value: AuthKeyWithToken) = Unit
                override suspend fun clear() = Unit
            }
        }
        viewModel { WebViewFactory(0).invoke(this, it) as WebViewContentViewModel }
        single<EventContainer> { object : EventContainer {
            override fun checkConnection() = true
            override fun events() = object : DataFlow<EventContainer.State> {
                override suspend fun collect(collector: FlowCollector<in EventContainer.State>) = collector.emit(EventContainer.State.Connected)
            }
        } }
    })

    @After
    fun stop() = AccountTestKit.stop()

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun shown(text: String) = runCatching { compose.onNodeWithText(text).assertExists() }.isSuccess

    @Test
    fun uploadIsOfferedOnlyToASignedInPlayerAndAnEntryOpensItsPage() {
        val host = AccountTestKit.showInMainMenu(R.id.helpFragment)
        AccountTestKit.idleUntil { shown("Contact us") }
        listOf("Agreement 1", "Privacy policy", "Send us an e-mail", "Live chat").forEach { compose.onNodeWithText(it).assertExists() }
        compose.onNodeWithText("Upload profile images").assertDoesNotExist()

        AccountTestKit.app<SessionRepository>().updateSession(true)
        AccountTestKit.idleUntil { shown("Upload profile images") }

        // No chat page is set up for the brand: a toast says so and the screen stays.
        compose.onNodeWithText("Live chat").performClick()
        AccountTestKit.idle()
        assertEquals(R.id.helpFragment, host.navController.currentId)
        assertEquals(host.getString(2132083245), ShadowToast.getTextOfLatestToast())

        compose.onNodeWithText("Agreement 1").performClick()
        AccountTestKit.idle()
        assertEquals(R.id.internalWebViewFragment, host.navController.currentId)
        val page = host.navController.currentBackStackEntry!!.arguments!!.getParcelable<InternalWebViewData>("data")!!
        assertEquals(R.string.agreement_1_modal_title, page.title)
    }
}
