package unnamed

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rules the sign-in and session jobs rest on in the local stores: a session is restored only
 * when both its times were saved, and the refresh token survives a restart until it is cleared.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalStoresTest {

    private val prefs = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("default_v1", Context.MODE_PRIVATE)

    @Test
    fun aSessionIsRestoredOnlyWithBothItsTimes() = runBlocking {
        val store = SharedPrefsSessionStore(AppDispatchers(), prefs)
        assertNull(store.get())

        store.set(SessionTimes(1_000L, 61_000L))
        assertEquals(SessionTimes(1_000L, 61_000L), SharedPrefsSessionStore(AppDispatchers(), prefs).get())

        prefs.edit().remove("SESSION_END_TIME_KEY").apply()
        assertNull(store.get())
    }

    @Test
    fun theRefreshTokenOutlivesTheStoreUntilCleared() = runBlocking {
        SharedPrefsTokenStore(prefs, Gson()).setCached(RefreshTokenRequest("r-123"))

        val afterRestart = SharedPrefsTokenStore(prefs, Gson())
        assertEquals(RefreshTokenRequest("r-123"), afterRestart.getCached())

        afterRestart.reset()
        assertNull(SharedPrefsTokenStore(prefs, Gson()).getCached())
    }
}
