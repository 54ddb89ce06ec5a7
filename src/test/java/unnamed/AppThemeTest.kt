/*
 * Checks the app's Compose pieces in a bare ComponentActivity. Colors follow the shared night-mode
 * state unless a provider overrides them, and the brand theme switches palettes as that state
 * changes. The primary button takes only one of two taps, the text field cuts input at its maximum
 * length, and the top bar's icons report their actions. Night mode and the brand are shared state,
 * so the tests that change night mode set it back at their end.
 */
package unnamed

import android.app.Application
import android.content.pm.ActivityInfo
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppThemeTest {

    /**
     * This rule is not annotated itself; the chain below wraps it, so the activity is registered
     * before the rule launches one.
     */
    private val compose = createComposeRule()

    /** The compose rule starts a ComponentActivity, which the app's manifest does not declare. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                val app = ApplicationProvider.getApplicationContext<Application>()
                // Registering ComponentActivity with the shadow package manager lets Robolectric
                // resolve and launch it; this must happen before base.evaluate starts the compose
                // rule.
                shadowOf(app.packageManager).addOrUpdateActivity(
                    ActivityInfo().apply {
                        name = ComponentActivity::class.java.name
                        packageName = app.packageName
                    },
                )
                base.evaluate()
            }
        }
    }.around(compose)

    @Test
    fun colorsFollowTheNightModeUnlessAThemeProvidesThem() {
        var plain: AppColors? = null
        var provided: AppColors? = null
        nightModeState.value = true
        compose.setContent {
            plain = AppTheme.colors
            // Inside the provider, AppTheme.colors returns the provided Light palette even though
            // night mode is on.
            CompositionLocalProvider(LocalAppColors provides AppColors.Light) { provided = AppTheme.colors }
        }
        compose.waitForIdle()
        assertEquals(AppColors.Dark, plain)
        assertEquals(AppColors.Light, provided)
        nightModeState.value = false
    }

    @Test
    fun primaryButtonDropsARepeatedTap() {
        var clicks = 0
        compose.setContent { PrimaryButton(text = "Deposit", onClick = { clicks++ }) }
        compose.onNodeWithText("Deposit").performClick()
        // The second tap comes right after the first and must be dropped, so the count stays at 1.
        compose.onNodeWithText("Deposit").performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun textFieldKeepsToItsMaximumLengthAndShowsItsError() {
        var value = ""
        compose.setContent {
            AppTextField(label = "Code", value = value, onValueChange = { value = it }, maxLength = 4, error = "Too short")
        }
        compose.onNodeWithText("Code").assertExists()
        compose.onNodeWithText("Too short").assertExists()
        compose.onNode(hasSetTextAction()).performTextInput("123456")
        // With maxLength 4, typing "123456" leaves only "1234" in the callback's value.
        assertEquals("1234", value)
    }

    @Test
    fun brandThemeGivesTheBrandsPaletteForTheNightMode() {
        Brand.current = Brand.Betsson
        var day: AppColors? = null
        // The lambda writes day on every composition, so after night mode flips it holds the dark
        // palette instead of the light one.
        compose.setContent { BrandThemeProvider { day = AppTheme.colors } }
        compose.waitForIdle()
        assertEquals(BetssonTheme().lightPalette(), day)
        nightModeState.value = true
        compose.waitForIdle()
        assertEquals(BetssonTheme().darkPalette(), day)
        nightModeState.value = false
    }

    @Test
    fun topBarIconsAreButtonsThatTellTheirAction() {
        val heard = mutableListOf<TopBarAction>()
        var showBack by mutableStateOf(true)
        compose.setContent { TopBar(showBack = showBack) { heard += it } }
        // With the back icon shown there are two clickable nodes, back first and close second,
        // which fixes the order of the recorded actions.
        compose.onAllNodes(hasClickAction()).assertCountEquals(2)
        compose.onAllNodes(hasClickAction())[0].performClick()
        compose.onAllNodes(hasClickAction())[1].performClick()
        // showBack is Compose state, so setting it to false recomposes the bar and leaves only the
        // close icon clickable.
        showBack = false
        compose.onAllNodes(hasClickAction()).assertCountEquals(1)
        assertEquals(listOf(TopBarAction.Back, TopBarAction.Close), heard)
    }
}
