package com.pelvevan.app.screens.auth.dynamicregistration

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.screens.deeplink.DeeplinkActivity
import com.pelvevan.app.screens.lobby.LobbyActivity
import com.pelvevan.domain.models.AppError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiServer
import unnamed.AuthBottomSheet
import unnamed.CashierTestWiring

/**
 * Registration with Google: the callback link Google returns to the app goes through
 * DeeplinkActivity to the lobby, which opens the sign-in sheet at the registration; the
 * registration takes the link's code and state to the operator's Google registration, whose
 * stand-in refuses (Google sign-in is not served), and shows that refusal.
 */
@RunWith(RobolectricTestRunner::class)
class GoogleRegistrationCallbackJobTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    init {
        ApiServer.start()
    }

    @After
    fun stop() {
        stopKoin()
        ApiServer.stop()
    }

    @Test
    fun theCallbackLinkOpensTheRegistrationWhichShowsTheRefusal() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.pelvevan.test/googleregistercallback?code=4321&state=s1"))
        ActivityScenario.launch<DeeplinkActivity>(link.setClassName(app, DeeplinkActivity::class.java.name)).close()
        val lobby = shadowOf(app).nextStartedActivity!!
        ActivityScenario.launch<LobbyActivity>(lobby).use { scenario ->
            var screen: Any? = null
            CashierTestWiring.waitFor("the registration's refusal") {
                scenario.onActivity {
                    val sheet = it.supportFragmentManager.findFragmentByTag("AuthBottomSheet") as? AuthBottomSheet
                    screen = sheet?.getNavHostFragment()?.childFragmentManager?.fragments?.lastOrNull()
                }
                (screen as? DynamicRegistrationFragment)?.viewModel?.fieldError?.value != null
            }
            assertEquals(AppError.UnknownNetworkError, (screen as DynamicRegistrationFragment).viewModel.fieldError.value)
        }
    }
}
