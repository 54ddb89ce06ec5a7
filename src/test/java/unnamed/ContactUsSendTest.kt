package unnamed

import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiServer
import unnamed.CashierTestWiring.app

/**
 * Contact us: the standard form goes out as a multipart form with its attachment, the
 * premium form as JSON with the chosen topic. (The screen holds a form without text back: ContactUsTest.)
 */
@RunWith(RobolectricTestRunner::class)
class ContactUsSendTest {

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun bothFormsReachTheOperator() = runBlocking {
        val api = ContactApi(app<ContactUsApi>()).api
        val screenshot = File.createTempFile("screen", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        api.send(ContactForm("Ona", "Jonaite", "ona@example.com", "Where is my bonus?", "Bonuses", screenshot))

        val standard = ApiServer.lastContactMessage()!!
        assertEquals("Where is my bonus?", standard["text"])
        assertEquals("Bonuses", standard["subject"])
        assertEquals(screenshot.name, standard["file"])
        val topic = DisableAccountService(app()).load().first()
        api.sendV2(ContactUsFormV2Data("Ona Jonaite", "ona@example.com", topic, "Please call me"))
        assertEquals("1", ApiServer.lastContactMessage()!!["form_type_id"])
        assertEquals("General question", topic.name)
    }
}
