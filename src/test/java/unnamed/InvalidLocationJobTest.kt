package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.widget.ListView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.databinding.FragmentLocationStatusBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 11, the invalid-location screen: the player is told the country isn't allowed, and the
 * "Change country" button opens the chooser of the brand's countries, which finishes with the pick.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InvalidLocationJobTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        startKoin {
            modules(module {
                single<Context> { app }
                single<AppConfig> { LithuaniaAppConfig() }
                single { RouterDefinition(0).invoke(this, it) }
                viewModel { InvalidLocationViewModel(get()) }
            })
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun changeCountryOpensTheChooserWhichFinishesWithThePick() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = InvalidLocationStatusFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val binding: FragmentLocationStatusBinding = screen.binding
        assertTrue(binding.title.isGone)
        assertEquals(app.getString(com.pelvevan.app.R.string.not_allowed_country_message), binding.subtitle.text.toString())
        assertTrue(binding.actionButton.isVisible)
        assertEquals(app.getString(com.pelvevan.app.R.string.change_country), binding.actionButton.label)

        binding.actionButton.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(LocationChooserActivity::class.java.name, opened.component!!.className)

        val chooser = Robolectric.buildActivity(LocationChooserActivity::class.java, opened).setup().get()
        val countries = chooser.findViewById<ListView>(com.pelvevan.app.R.id.countries)
        assertEquals("Lithuania", countries.adapter.getItem(0))
        countries.performItemClick(countries.adapter.getView(0, null, countries), 0, 0)
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).resultCode)
        assertEquals("LT", shadowOf(chooser).resultIntent.getStringExtra(LocationChooserActivity.EXTRA_COUNTRY_CODE))
        assertTrue(chooser.isFinishing)
    }
}
