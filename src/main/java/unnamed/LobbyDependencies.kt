package unnamed

/*
 * Dependencies of the lobby's view model (HomeViewModel) that ModuleFactory resolves by type and
 * that no other file declares: only the names are known from that caller, so each stands as a type
 * with no members until a caller needs one.
 */

interface SessionSettings
interface TimeoutTracker
interface PopupQueue
interface NavigationEvents
interface PopoverRules
/** Where the PIN's fingerprint copy is kept ([BiometricCallback2]) and its event tracked. */
interface Analytics {
    val configStore: ConfigStore
    val tracker: EventSink2
}
interface ToastController
interface Notifier
interface AmountFormatter {
    /** The code of the player's wallet currency, as it changes. */
    fun currency(): kotlinx.coroutines.flow.Flow<String>
}
interface AccountDataHolder
interface Timer
interface HomeStateSource
interface SystemInfo
/** Tells the app of the session's turns; the lobby follows the session itself ([SessionRepository]). */
interface SessionEvents {
    fun notifyLoggedIn() {}
    fun notifyRegistrationReset() {}
}
interface ExitHandler
interface Scheduler
interface KeyboardState
interface NavigationStack
interface Navigation
/** A screen switch held as state [T] (DelegatingHolder); the PIN, login and lobby screens set it on or off. */
interface Stateful<T> {
    val _state: T
    fun updateState(state: Boolean)
}
interface CurrencyRepository

/** The signed-in player's account and currency together (ModuleFactory's kind 2). */
class UserSessionRepository(
    val accountRepository: AccountRepository,
    val currencyRepository: CurrencyRepository,
)

/** What DeferredLauncher runs: the stored session cookie ([AuthDataSource.execute]). */
interface DataSource {
    suspend fun execute(): Any?
}

/** Where DeferredLauncher hands it: the session the API client sends ([SessionHandler]). */
interface DataSink {
    fun transit(result: Any?)
}
