/*
 * Singleton Koin component that loads the casino dependency modules once, then builds
 * CasinoFragment instances carrying a tenant and a navigation. initKoinModules must run before
 * createFragment, which otherwise throws "Casino not initialized". The latest fragment is held
 * only through a weak reference, so this object does not keep it alive, and the last navigation is
 * kept in a state flow. A conflated channel carries redirect destinations to whoever receives from
 * it.
 */
package unnamed

import android.os.Bundle
import com.pelvevan.app.screens.lobby.Lobby
import com.pelvevan.casino.domain.model.Tenant
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named

object CasinoModule : KoinComponent {

    val scheduleSource: ScheduleSource by inject()
    private val initialized = AtomicBoolean(false)
    /**
     * started is set before loading, so any later call does nothing; initialized is set only after
     * loadKoinModules returns.
     */
    private val started = AtomicBoolean(false)

    /**
     * Conflated: a sender never suspends, and a redirect not yet received is replaced by the next
     * one.
     */
    val EVENT_CHANNEL = Channel<RedirectDestination>(Channel.CONFLATED)

    val mainScopeService: AppCoroutineScope by inject(named("MAIN"))
    var sessionStore: ExceptionReportingJob? = null
    private val casinoNavigation = MutableStateFlow(CasinoNavigation())
    private var casinoFragmentRef: WeakReference<CasinoFragment>? = null
    var casinoFragment : CasinoFragment?
        get() = casinoFragmentRef?.get()
        set(value) {
            // Null clears the reference; otherwise a new weak reference wraps the fragment.
            casinoFragmentRef = value?.let { WeakReference(it) }
        }

    var casinoComponent: CasinoComponent? = null

    var lobbyState: Lobby.GeoComplyLauncher? = null

    fun  createFragment(tenant: Tenant, navigation: CasinoNavigation): CasinoFragment {
        return if (initialized.get()) {
            casinoNavigation.value = navigation
            CasinoFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("tenant", tenant)
                    // The same navigation goes into the fragment arguments and into
                    // casinoNavigation above.
                    putSerializable("casino_navigation", navigation)
                }
            }.also {
                casinoFragment = it
            }
        } else {
            error("Casino not initialized")
        }
    }
    fun initKoinModules() {
        if (!started.getAndSet(true)) {
            val modules = listOf(
                CasinoModules.coreModule,
                CasinoModules.commonModule,
                DiModules.databaseModule,
                DiModules.repositoryModule,
                DiModules.viewModelModule,
                DiModules.networkModule,
                FeatureModules.featureModule
            )

            loadKoinModules(modules)
            initialized.set(true)
        }
    }

    sealed class RedirectDestination {
        data class RedirectToLogin(val showSelection: Boolean, val authDestination: AuthDestination) :
            RedirectDestination()

        data object RedirectToRegistration : RedirectDestination()

        data object RedirectToSetUserLimitsInfo : RedirectDestination()

        data object RedirectToBetgames : RedirectDestination()

        data object RedirectToRacingGames : RedirectDestination()

        data class RedirectToPromotionDetails(val slug: String) : RedirectDestination()
    }
}
