/*
 * Starts Koin with DependencyModule's definitions over a small host module and writes a session
 * key and a refresh token through the stores Koin builds. It reads them back through stores built
 * directly on the same secured preferences, so the checks pass only if Koin's stores write there.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * DependencyModule's stores as Koin builds them: the session's auth key and refresh token land in
 * the secured preferences.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DependencyModuleTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val secured = context.getSharedPreferences("secured_v1", Context.MODE_PRIVATE)

    /** What DependencyModule's definitions take and no module of the build registers yet. */
    private val host = module {
        single<AppComponent> { AppDispatchers() }
        single(named(PreferencesType.DEFAULT)) { context.getSharedPreferences("default_v1", Context.MODE_PRIVATE) }
        single(named(PreferencesType.SECURED)) { secured }
        single { Gson() }
    }

    /**
     * Koin starts as each test instance is built and tearDown stops it, so every test method gets
     * a fresh container.
     */
    private val koin = startKoin { modules(host, Module().also(DependencyModule())) }.koin

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theSessionKeysAreKeptInTheSecuredPreferences() = runBlocking {
        koin.get<BaseScreenViewModel>().set(AuthKeyWithToken("PHPSESSID", "abc"))
        koin.get<TokenService>().setCached(RefreshTokenRequest("r-1"))

        // New stores on the secured file read what the Koin-built stores wrote, which shows both
        // use that file.
        assertEquals(AuthKeyWithToken("PHPSESSID", "abc"), AuthKeyStorage(AppDispatchers(), secured).get())
        assertEquals(RefreshTokenRequest("r-1"), SharedPrefsTokenStore(secured, Gson()).fetch())

        // Clearing through the store leaves nothing for get to read back.
        koin.get<BaseScreenViewModel>().clear()
        assertEquals(null, koin.get<BaseScreenViewModel>().get())
    }
}
