package unnamed

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.help.contactus.ContactUsFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * Contact us as a sheet (job 24): the sheet holds the contact form, its close icon dismisses it
 * through the sheet's dismissed event.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactUsBottomSheetTest {

    @Before
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        CashierTestWiring.start(
            Module().also(DependencyModule()),
            AccountTestKit.repositoryModule(context),
            module {
                // The form, as ContactUsTest wires it.
                single { ContactUsRepository(get<AccountRepositoryImpl>()) }
                single { UserDataSource(get()) }
                single { ContactApi(get<Retrofit>().create(ContactUsApi::class.java)) }
                single<ResourceProvider> { ContextResourceProvider(context) }
                single<UiConfig> { object : UiConfig {} }
                single { ThemeSourceHolder(DisableAccountService(get<Retrofit>().create(ContactUsApi::class.java))) }
                factory { ContactUsViewModelDefinition(0).invoke(this, it) }
                factory { EventViewModelDefinition(0, 0).invoke(this, it) }
            },
        )
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun theSheetHoldsTheFormAndItsCloseIconDismissesIt() {
        CashierTestWiring.registerPlayer("sheeted")
        val activity = Robolectric.buildActivity(AuthTestWiring.HostActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_App)
        val sheet = ContactUsBottomSheetFragment()
        sheet.show(activity.supportFragmentManager, "ContactUsBottomSheet")
        CashierTestWiring.waitFor("the form") { sheet.getNavHostFragment()?.childFragmentManager?.primaryNavigationFragment is ContactUsFragment }
        assertTrue(sheet.isAdded)

        sheet.getBinding().ivClose.performClick()
        CashierTestWiring.waitFor("the sheet dismissed") { !sheet.isAdded }
        assertFalse(sheet.isVisible)
    }
}
