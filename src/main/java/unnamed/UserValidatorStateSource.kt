/*
 * Derives a single UserValidatorState from three inputs: the user's validator status, a progress
 * result and the auth state. Construction launches a combine of the three sources on
 * AppCoroutineScope. Each combined Triple is mapped by mapStatus into a MutableStateFlow, which
 * getState exposes to collectors. Until the first combined value arrives, the state stays None.
 */
package unnamed

import com.pelvevan.domain.models.user.UserValidatorStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/** The validator state source under the name RepositoryFactory builds it by. */
typealias UserValidatorStateSource = AccountServiceComponent

class AccountServiceComponent(
    private val userRepository: AccountRepository,
    private val progressSource: ServiceLocator2,
    private val authStateSource: ContentState
) : ResourceProvider, ConfigRepository {
    /**
     * Starts at None so collectors receive a value before the sources emit.
     */
    private val stateFlow: MutableStateFlow<UserValidatorState> = MutableStateFlow(UserValidatorState.None)

    init {
        stateFlow.value = UserValidatorState.None

        // Starts collecting as soon as the component is constructed; collection is not deferred
        // until getState is collected.
        AppCoroutineScope(0).launch(
            flow = {
                val status = ValidatorStatusFlow(userRepository.observeUser())
                val progress = progressSource.observeProgress()
                val auth = authStateSource.observeAuthState()
                CombineFlow(arrayOf(status, progress, auth)) { s: UserValidatorStatus?, p: ProgressResult, a: AuthState ->
                    Triple(s, p, a)
                }
            },
            onEach = { state ->
                @Suppress("UNCHECKED_CAST")
                val (status, progress, auth) = state as Triple<UserValidatorStatus?, ProgressResult, AuthState>
                stateFlow.value = (mapStatus(auth, progress, status))
            }
        )
    }

    override fun getState(): DataFlow<UserValidatorState> = object : DataFlow<UserValidatorState> {
        // Collects the StateFlow, so each collector first receives the current state and then
        // later changes.
        override suspend fun collect(collector: FlowCollector<in UserValidatorState>) = stateFlow.collect(collector)
    }

    /** Nothing in the app turns these off. */
    override fun isLiveTableInfoEnabled(): Boolean = true

    override fun isLoginSelectionEnabled(): Boolean = true

    /**
     * An unauthorized user always maps to None. For an authorized user, a status that requires
     * action takes precedence over progress. For example, KBA_REQUIRED with Pending gives
     * KbaRequired, while VERIFIED with Pending gives Pending.
     */
    private fun mapStatus(auth: AuthState, progress: ProgressResult, status: UserValidatorStatus?): UserValidatorState {
        return when (auth) {
            is AuthState.Authorized -> {
                val primary: UserValidatorState? = when (status) {
                    UserValidatorStatus.MINOR_ERROR -> null
                    UserValidatorStatus.MAJOR_ERROR -> null
                    UserValidatorStatus.VERIFIED -> null
                    UserValidatorStatus.UNKNOWN -> UserValidatorState.ActionRequired.Unknown
                    UserValidatorStatus.KYC_FAILED_UPDATE_PERSONAL_DATA -> UserValidatorState.ActionRequired.UpdatePersonalData
                    UserValidatorStatus.KYC_FAILED_UPLOAD_DOCUMENTS -> UserValidatorState.ActionRequired.UploadDocuments
                    UserValidatorStatus.KBA_REQUIRED -> UserValidatorState.ActionRequired.KbaRequired
                    else -> null
                }

                val secondary: UserValidatorState? = when (progress) {
                    ProgressResult.Idle -> null
                    ProgressResult.Pending -> UserValidatorState.ActionRequired.Pending
                    is ProgressResult.InProgress -> if (progress.isInitialOrLongTimeExpired) UserValidatorState.Notice.InProgress else null
                    ProgressResult.Completed -> null
                }

                primary ?: secondary ?: UserValidatorState.None
            }
            AuthState.Unauthorized -> UserValidatorState.None
        }
    }
}
