package com.pelvevan.app.screens.splash.onboarding

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.pelvevan.app.R
import com.pelvevan.app.StartApp
import com.pelvevan.app.screens.splash.SplashActivity
import androidx.activity.ComponentActivity
import com.pelvevan.app.screens.lobby.LobbyActivity
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AccountRepository
import unnamed.AuthTestWiring
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.waitFor
import unnamed.OnboardingPage
import unnamed.OnboardingStep
import unnamed.OnboardingViewModelDefinition
import com.pelvevan.app.screens.splash.onboarding.OnboardingViewModel.OnboardingEvent

/**
 * The onboarding: the splash shows it at the first start from the launcher and not at the
 * next. Its view model as AppModuleDefinitions builds it (OnboardingViewModelDefinition),
 * over the account repository's stored onboarding status and the app's permission checks. A new
 * player goes through the three steps to the lobby and the status is kept, so the next start skips
 * the onboarding; a denied notification permission keeps the player on its step and asks for it,
 * and without the advertising-id permission the consent dialog decides.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()

    init {
        CashierTestWiring.startApp()
    }

    private var started = emptyList<android.app.Activity>()

    @After
    fun stop() {
        started.filterIsInstance<ComponentActivity>().forEach { it.viewModelStore.clear() }
        CashierTestWiring.stop()
    }

    private fun grant(vararg permissions: String) = shadowOf(context).grantPermissions(*permissions)

    private fun onboarding(): OnboardingViewModel = app<OnboardingViewModel>().also { waitFor("the status check") { true } }

    private fun OnboardingViewModel.next(page: OnboardingPage, expected: OnboardingStep) {
        handleEvent(OnboardingAction.Next(page))
        waitFor("step $expected") { uiState.value.step == expected }
    }

    /** From the launcher: the splash shows the onboarding at the first start, and not at the next. */
    @Test
    fun theFirstStartShowsTheOnboardingAndTheNextSkipsIt() {
        grant("com.google.android.gms.permission.AD_ID")
        val splash = StartApp.start(seconds = 2).also { started = it }.single() as SplashActivity
        waitFor("the onboarding") { splash.supportFragmentManager.findFragmentByTag("onboarding_fragment") is OnboardingFragment }
        val screen = splash.supportFragmentManager.findFragmentByTag("onboarding_fragment") as OnboardingFragment
        // Its steps, through its Next button. The button drops a tap within 600 ms of the last
        // (rememberClickHandler, on the wall clock), so the player reads each page before the next.
        val next = compose.onNodeWithTag("PermissionScreen_NextButton")
        for (expected in listOf(OnboardingStep.STEP_TWO, OnboardingStep.STEP_THREE)) {
            next.performClick()
            waitFor("step $expected") { screen.viewModel.uiState.value.step == expected }
            Thread.sleep(600)
        }
        next.performClick()
        waitFor("the lobby") { splash.isFinishing && shadowOf(splash).nextStartedActivity?.component?.className == LobbyActivity::class.java.name }

        val again = StartApp.start(seconds = 10).also { started = started + it }
        assertEquals(listOf(SplashActivity::class.java, LobbyActivity::class.java), again.map { it.javaClass })
        assertNull((again.first() as SplashActivity).supportFragmentManager.findFragmentByTag("onboarding_fragment"))
    }

    @Test
    fun aNewPlayerGoesThroughTheStepsToTheLobbyAndIsNotAskedAgain() {
        grant("android.permission.POST_NOTIFICATIONS", "com.google.android.gms.permission.AD_ID")
        val viewModel = onboarding()
        assertNull(viewModel.events.value)

        viewModel.next(OnboardingPage.FIRST, OnboardingStep.STEP_TWO)
        assertEquals(0.5f, viewModel.uiState.value.progress)
        viewModel.next(OnboardingPage.SECOND, OnboardingStep.STEP_THREE)
        assertEquals(1f, viewModel.uiState.value.progress)
        viewModel.handleEvent(OnboardingAction.Next(OnboardingPage.THIRD))
        waitFor("the lobby") { viewModel.events.value == OnboardingEvent.Lobby }
        assertEquals("finished", runBlocking { app<AccountRepository>().loadAdId() })

        // The next start: the stored status sends the player on at once.
        val again = onboarding()
        waitFor("the lobby") { again.events.value == OnboardingEvent.Lobby }
    }

    @Test
    fun aDeniedNotificationPermissionKeepsTheStepAndAsksForIt() {
        val viewModel = onboarding()
        viewModel.next(OnboardingPage.FIRST, OnboardingStep.STEP_TWO)

        viewModel.handleEvent(OnboardingAction.Next(OnboardingPage.SECOND))
        waitFor("the permission prompt") { viewModel.events.value == OnboardingEvent.NotificationPermissionsEvent }
        assertEquals(OnboardingStep.STEP_TWO, viewModel.uiState.value.step)

        // Granted in the system prompt: the player is back and the step goes on.
        grant("android.permission.POST_NOTIFICATIONS")
        viewModel.handleEvent(OnboardingAction.ContinueAfterPermissions)
        waitFor("step three") { viewModel.uiState.value.step == OnboardingStep.STEP_THREE }
    }

    @Test
    fun withoutTheAdIdPermissionTheConsentDialogDecides() {
        grant("android.permission.POST_NOTIFICATIONS")
        // On the screen, as the splash adds it.
        val host = CashierTestWiring.open(AuthTestWiring.HostActivity::class.java)
        val screen = OnboardingFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val viewModel = screen.viewModel
        viewModel.next(OnboardingPage.FIRST, OnboardingStep.STEP_TWO)
        viewModel.next(OnboardingPage.SECOND, OnboardingStep.STEP_THREE)

        viewModel.handleEvent(OnboardingAction.Next(OnboardingPage.THIRD))
        waitFor("the consent dialog") { viewModel.uiState.value.permissionGranted }
        assertNull(viewModel.events.value)

        // The dialog shows (nothing drew it, and the step stayed); its button gives the consent.
        compose.onNodeWithText(screen.getString(R.string.onboarding_popover_title)).assertExists()
        compose.onNodeWithText(screen.getString(android.R.string.ok)).performClick()
        waitFor("the lobby") { host.isFinishing && shadowOf(host).nextStartedActivity?.component?.className == LobbyActivity::class.java.name }
        assertEquals(false, viewModel.uiState.value.permissionGranted)
        assertEquals("finished", runBlocking { app<AccountRepository>().loadAdId() })
    }
}
