/*
 * Adds the invalid-location screen to a plain fragment activity and checks its bound views. It
 * then follows the button's started intent, which Robolectric records instead of launching, by
 * building the chooser from that same intent. Finally it clicks the chooser's first country and
 * reads the result the chooser set before finishing.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.widget.ListView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.databinding.FragmentLocationStatusBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The invalid-location screen: the player is told the country isn't allowed, and the
 * "Change country" button opens the chooser of the brand's countries, which finishes with the pick. Run under App
 * from the manifest: the view model and its router come from the app's own graph.
 */
@RunWith(RobolectricTestRunner::class)
class InvalidLocationJobTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun changeCountryOpensTheChooserWhichFinishesWithThePick() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = InvalidLocationStatusFragment()
        // commitNow attaches the fragment at once, so its binding is ready on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val binding: FragmentLocationStatusBinding = screen.binding
        assertTrue(binding.title.isGone)
        assertEquals(app.getString(com.pelvevan.app.R.string.not_allowed_country_message), binding.subtitle.text.toString())
        assertTrue(binding.actionButton.isVisible)
        assertEquals(app.getString(com.pelvevan.app.R.string.change_country), binding.actionButton.label)

        binding.actionButton.performClick()
        // nextStartedActivity takes the recorded intent off the queue, so reading it a second time
        // would not return it.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(LocationChooserActivity::class.java.name, opened.component!!.className)

        // Building the chooser from the recorded intent hands it whatever extras the screen put
        // there.
        val chooser = Robolectric.buildActivity(LocationChooserActivity::class.java, opened).setup().get()
        val countries = chooser.findViewById<ListView>(com.pelvevan.app.R.id.countries)
        assertEquals("Lithuania", countries.adapter.getItem(0))
        // The row view comes from the adapter, and position 0 with id 0 picks Lithuania, the first
        // item checked above.
        countries.performItemClick(countries.adapter.getView(0, null, countries), 0, 0)
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).resultCode)
        // The pick comes back as a result extra holding the country code, LT for Lithuania.
        assertEquals("LT", shadowOf(chooser).resultIntent.getStringExtra(LocationChooserActivity.EXTRA_COUNTRY_CODE))
        assertTrue(chooser.isFinishing)
    }
}
