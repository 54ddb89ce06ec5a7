package com.pelvevan.app.screens.mainmenu

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.screens.mainmenu.main.UnauthorizedMainMenuMainFragment
import com.pelvevan.app.screens.mainmenu.main.UnauthorizedMainMenuMainViewModel
import com.pelvevan.app.screens.mainmenu.main.blocked.deposits.DepositsBlockedFragment
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import unnamed.ActionRepository
import unnamed.ActionUseCase
import unnamed.CashierTestWiring
import unnamed.ContentState
import unnamed.DepositsBlockedViewModelDefinition
import unnamed.DiFactoryLambda
import unnamed.LithuaniaAppConfig
import unnamed.MainMenuBottomSheetViewModelDefinition
import unnamed.MainMenuRepository
import unnamed.PersonalApi
import unnamed.ProfileRepository
import unnamed.ScreenHolder
import unnamed.ScreenTracker
import unnamed.SessionHandler
import unnamed.SessionRepository
import unnamed.UrlConfig
import unnamed.UserSession

/**
 * Main menu (job 16) through MainMenuBottomSheetViewModelDefinition: the sheet opens the guest menu
 * for a signed-out player whatever it is asked for, and the asked-for screen once the player is
 * signed in; its Close dismisses it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainMenuBottomSheetJobTest {

    @Before
    fun start() = CashierTestWiring.start(module {
        single<Context> { ApplicationProvider.getApplicationContext() }
        single { UrlConfig(LithuaniaAppConfig()) }
        single { MainMenuRepository() }
        single { ActionUseCase(object : ActionRepository {}) }
        factory { DiFactoryLambda(0).invoke(this, it) as UnauthorizedMainMenuMainViewModel }
        single { get<Retrofit>().create(PersonalApi::class.java) }
        single { SessionRepository(get(), SessionHandler()) }
        single<ContentState> { get<SessionRepository>() }
        single { ScreenHolder(get()) }
        single { ScreenTracker() }
        single { ProfileRepository(get()) }
        single { UserSession() }
        factory { DepositsBlockedViewModelDefinition(0)(this, it) }
        factory { MainMenuBottomSheetViewModelDefinition(0)(this, it) }
    })

    @After
    fun stop() = CashierTestWiring.stop()

    private fun open(destination: MainMenuBottomSheet.StartDestination): MainMenuBottomSheet {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MainMenuBottomSheet.Launcher.showSheet(activity.supportFragmentManager, destination)
        CashierTestWiring.idle()
        return activity.supportFragmentManager.findFragmentByTag("MainMenuBottomSheet") as MainMenuBottomSheet
    }

    private val MainMenuBottomSheet.screen get() = getNavHostFragment()!!.childFragmentManager.fragments.first()

    @Test
    fun signedOutTheGuestMenuOpensAndSignedInTheAskedForScreen() {
        assertTrue(open(MainMenuBottomSheet.StartDestination.DepositsBlocked).screen is UnauthorizedMainMenuMainFragment)

        CashierTestWiring.registerPlayer("menu")
        CashierTestWiring.app<SessionRepository>().updateSession(true)
        val sheet = open(MainMenuBottomSheet.StartDestination.DepositsBlocked)
        assertTrue(sheet.screen is DepositsBlockedFragment)

        val activity = sheet.requireActivity()
        sheet.viewModel.send(MainMenuBottomSheetViewModel.NavigationEvent.Close)
        CashierTestWiring.idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("MainMenuBottomSheet"))
    }
}
