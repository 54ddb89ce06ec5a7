package unnamed

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * DependencyModuleInit's ConfigRepository is the account service component: its validator state
 * follows the session, None while signed out and the start's pending check once signed in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ValidatorStateJobTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** What the component takes that no module of the build registers yet: the session, and the start's progress (a check is pending). */
    private val host = module {
        single<ContentState> { SessionRepository(get(), get()) }
        single<ServiceLocator2> {
            object : ServiceLocator2 {
                override fun observeProgress() = object : DataFlow<ProgressResult> {
                    override suspend fun collect(collector: FlowCollector<in ProgressResult>) =
                        collector.emit(ProgressResult.Pending)
                }
            }
        }
    }

    @After
    fun tearDown() = CashierTestWiring.stop()

    @Test
    fun theValidatorStateFollowsSignInAndOut() = runBlocking<Unit> {
        CashierTestWiring.start(
            Module().also(DependencyModule()), AccountTestKit.repositoryModule(context), host, Module().also(DependencyModuleInit())
        )
        val session = AccountTestKit.app<ContentState>() as SessionRepository
        val config: ConfigRepository = AccountTestKit.app()
        assertTrue(config is AccountServiceComponent)
        val states = flow<UserValidatorState> { config.getState().collect(this) }

        withTimeout(10_000) { states.first { it == UserValidatorState.None } }
        session.updateSession(true)
        withTimeout(10_000) { states.first { it == UserValidatorState.ActionRequired.Pending } }
        session.updateSession(false)
        withTimeout(10_000) { states.first { it == UserValidatorState.None } }
    }
}
