package unnamed

import com.pelvevan.domain.models.AppError
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.transformLatest

/**
 * The signed-in session: whether it is active, and the player's status as the server last sent
 * it (`restapi/v2/user/status` for the session cookie [SessionHandler] holds).
 */
class SessionRepository(
    private val personalApi: PersonalApi,
    private val sessionHandler: SessionHandler,
    /** The account repository whose status the lobby observes (the first commit's sign-in refreshed it as its session manager). */
    private val accountRepository: Lazy<AccountRepository>? = null,
) : ContentState, ValueHolder7 {
    private val active = MutableStateFlow(false)
    private val status = MutableStateFlow<UserStatusDto?>(null)

    /** The status the sign-in loaded ([refreshAccount]), as the sign-in screens read it next; none while signed out. */
    override val flow: ValueStream<HeldValue> get() = status
    override fun setCurrent(value: HeldValue) { status.value = value as UserStatusDto? }
    override fun current(): UserStatusDto? = status.value

    val sessionActive: StateFlow<Boolean> = active.asStateFlow()

    /** The content state the screens read: whether a player is signed in, and its changes. */
    override val isActive: Boolean get() = active.value
    override val session: StateFlow<Boolean> get() = sessionActive
    val userStatus: StateFlow<UserStatusDto?> = status.asStateFlow()

    /** The state of the last sign-in, with where it was to go; its reader consumes the destination (sets it to None). */
    private var authorized = AuthState.Authorized(AuthDestination.None)

    override fun observeAuthState(): Flow<AuthState> =
        active.map { if (it) authorized else AuthState.Unauthorized }

    private var signedInAt = 0L

    /** Seconds since the player signed in, anew each second while signed in; 0 while signed out. */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun sessionSeconds(): Flow<Long> = active.transformLatest { signedIn ->
        if (!signedIn) emit(0L)
        else while (true) {
            emit((System.currentTimeMillis() - signedInAt) / 1000)
            delay(1000)
        }
    }

    /** Opens or closes the session; a sign-in that opens it goes on to [destination] (the sign-in sheet's). */
    fun updateSession(isActive: Boolean, destination: AuthDestination = AuthDestination.None) {
        if (isActive && !active.value) {
            signedInAt = System.currentTimeMillis()
            authorized = AuthState.Authorized(destination)
        }
        active.value = isActive
        if (!isActive) status.value = null
    }

    /** Loads the player's status for the current session; without a session there is none. */
    suspend fun refreshAccount(): UserStatusDto {
        val session = sessionHandler.get() ?: throw AppError.AuthError.MissingAuthToken
        return personalApi.getUserStatus(session.token).also {
            status.value = it
            accountRepository?.value?.refreshUserStatus()
        }
    }

    /** The id of the signed-in player, once the status is loaded. */
    fun fetchSyncTime(): Long? = status.value?.id

    /** Whether a player is signed in now. */
    fun isLoggedIn(): Boolean = active.value

    /** What the sign-in screen keeps of the player's input for this session (LoginViewModel2 keeps the password). */
    val storage = Storage()

    class Storage {
        var password: String? = null
            private set

        fun savePassword(password: String) {
            this.password = password
        }
    }

    private val holders = MutableStateFlow(0)

    /** Whether an auth sheet holds the session (between its [acquire] and [release]), as it changes. */
    val isHeld: Flow<Boolean> = holders.map { it > 0 }

    /** An auth sheet opens: it holds the session while a player signs in through it. */
    fun acquire() {
        holders.value++
    }

    /** The auth sheet closes. */
    fun release() {
        if (holders.value > 0) holders.value--
    }
}
