package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The lobby's view model, shared by the screens shown in the lobby (activityViewModels): it takes
 * the requests those screens make of the lobby and hands them on as [ScreenEvent]s.
 */
class HomeViewModel : BaseViewModel() {

    /** What the lobby is asked to show. */
    sealed interface ScreenEvent {
        data object WithdrawalEvent : ScreenEvent
        data object WithdrawalsBlockedEvent : ScreenEvent
        data object VerificationEvent : ScreenEvent
        data object EnterPinEvent : ScreenEvent
        data object SignInGoogleEvent : ScreenEvent
        data object SignOutGoogleEvent : ScreenEvent
    }

    val eventFlow = MutableSharedFlow<ScreenEvent>(extraBufferCapacity = 16)

    /** The session has ended on the server: the lobby asks the player to sign in again with the PIN. */
    fun onSessionExpired() {
        eventFlow.tryEmit(ScreenEvent.EnterPinEvent)
    }

    /** A screen asks the lobby to sign the player in. */
    fun onSignInRequested() {
        eventFlow.tryEmit(ScreenEvent.SignInGoogleEvent)
    }

    /** A screen asks the lobby to sign the player out (to register anew). */
    fun onSignOutRequested() {
        eventFlow.tryEmit(ScreenEvent.SignOutGoogleEvent)
    }

    /** A screen asks the lobby for the account verification. */
    fun onVerificationRequested() {
        eventFlow.tryEmit(ScreenEvent.VerificationEvent)
    }

    /** A screen asks the lobby for the withdrawal. */
    fun loadCache() {
        eventFlow.tryEmit(ScreenEvent.WithdrawalEvent)
    }
}
