package com.pelvevan.app.screens.mainmenu.main

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.promotions.PromotionsFragment
import com.pelvevan.app.screens.mainmenu.main.promotions.PromotionsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import unnamed.ActionRepository
import unnamed.ActionUseCase
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.waitFor
import unnamed.DiFactoryLambda
import unnamed.LithuaniaAppConfig
import unnamed.MainMenuItem
import unnamed.MainMenuRepository
import unnamed.PromotionApi
import unnamed.PromotionItem
import unnamed.PromotionsService
import unnamed.UrlConfig

/** Job 16, signed out: the main menu's rows lead to their screens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UnauthorizedMainMenuTest {

    @Before
    fun start() = CashierTestWiring.start(module {
        single<Context> { ApplicationProvider.getApplicationContext() }
        single { UrlConfig(LithuaniaAppConfig()) }
        single { MainMenuRepository() }
        // The menu's actions have no members yet; nothing in the app implements them.
        single { ActionUseCase(object : ActionRepository {}) }
        factory { DiFactoryLambda(0).invoke(this, it) as UnauthorizedMainMenuMainViewModel }
        single { get<Retrofit>().create(PromotionApi::class.java) }
        factory { PromotionsService(get()) }
        factory { PromotionsViewModel(it.getOrNull(), get(), get()) }
    })

    @After
    fun stop() = CashierTestWiring.stop()

    private fun menu() = CashierTestWiring.showInMainMenu(R.id.unauthorizedMainMenuMainFragment)

    @Test
    fun aSignedOutPlayerOpensThePromotionsFromTheMenu() {
        val host = menu()
        val screen = host.current() as UnauthorizedMainMenuMainFragment
        val rows = screen.viewModel.state.value.mainMenuStructure.items
        assertTrue(MainMenuItem.PROMOTIONS in rows && MainMenuItem.RESPONSIBLE_GAMING in rows)

        screen.viewModel.onAction(UnauthorizedMainMenuAction.MenuItemClickAction(MainMenuItem.PROMOTIONS))
        waitFor("the promotions") { host.current() is PromotionsFragment }
        val list = host.current() as PromotionsFragment
        waitFor("the promotions list") { list.viewModel.promotionItems.value.orEmpty().any { it is PromotionItem.Item } }
    }

    @Test
    fun liveChatWithoutAChatPageSaysSoAndStaysOnTheMenu() {
        val host = menu()
        val screen = host.current() as UnauthorizedMainMenuMainFragment
        screen.viewModel.onAction(UnauthorizedMainMenuAction.MenuItemClickAction(MainMenuItem.LIVE_CHAT))
        CashierTestWiring.idle()
        assertEquals(R.id.unauthorizedMainMenuMainFragment, host.navController.currentDestination?.id)
        assertEquals(screen.getString(2132083245), ShadowToast.getTextOfLatestToast())
    }
}
