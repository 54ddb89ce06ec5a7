package unnamed

import android.app.Application
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AccountTestKit.app

/**
 * The profile fields the personal details forms start from, through the definition ServiceBindings
 * registers and the v3 personal info of the API stand-in: each value comes with whether the player
 * may change it, the date of birth comes parsed, and a field the server leaves out stays empty.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileFieldsMapperTest {
    @Before
    fun start() = AccountTestKit.start(module {
        factory { ProfileRepository(get()) }
        factory { ProfileFieldsMapperFactory(2).invoke(this, it) }
    })

    @After
    fun stop() = AccountTestKit.stop()

    @Test
    fun fieldsCarryTheRegisteredDetailsAndWhatThePlayerMayChange() {
        AccountTestKit.register("vyte")

        val fields = runBlocking { app<ProfileFieldsMapper>().fetchProfileFields() }

        assertEquals("Ona" to true, fields[FieldKey.FirstName])
        assertEquals(LocalDate.of(1990, 5, 1) to true, fields[FieldKey.DateOfBirth])
        assertEquals("vyte" to false, fields[FieldKey.Login])
        assertEquals("Vilnius" to true, fields[FieldKey.City])
        assertNull(fields[FieldKey.Gender])
        assertNull(fields[FieldKey.BankAccount])
    }
}
