package unnamed

import com.pelvevan.app.screens.mainmenu.main.MainViewModel.BalanceState
import com.pelvevan.domain.models.user.UserBlockedActivities
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * The types MainViewModel (the signed-in main menu) takes and that are declared nowhere else,
 * written from its calls.
 */

/** What the signed-in menu shows: the player's status (null while none is loaded) and the menu's rows. */
data class MenuContent(val userStatus: UserStatus?, val screenState: ScreenState)

/** The menu's selection: [config] gives its rows. */
class FeatureFlagsHolder(val config: MainMenuRepository)

/** The main menu's balances, loaded again on each invalidation, from [repository]. */
class InvalidateMainMenuUseCase(val repository: ProfileRepository)

/** The session clock the main menu shows: [timeSource] counts the seconds since sign-in. */
class TimeSourceUseCase(val timeSource: SessionRepository)

/** The main menu's account actions as MainViewModel takes them: signing out. */
class AccountActions(private val logoutUseCase: Lazy<LogoutUseCase>) {
    suspend fun logout() = logoutUseCase.value.execute()
}

/** The main menu's support actions as MainViewModel takes them; no caller in the build reads a member of it yet. */
class SupportActions

/** Whether the app's progress indicator shows; the main menu's loading state starts from it. Nothing in the build sets it yet. */
val showActivity = MutableStateFlow(false)

/**
 * The balance line of the signed-in menu: the player's [balances] with the session time and the
 * player's last login and id; Loading while the status or the balances are missing.
 */
fun UserStatus?.toBalanceState(sessionSeconds: Long, balances: BalancesDto?): BalanceState {
    if (this == null || balances == null) return BalanceState.Loading
    return BalanceState.Data(
        balance = balances.playableBalance ?: BigDecimal.ZERO,
        currency = balances.currency ?: currency,
        bonus = balances.bonusBalance ?: BigDecimal.ZERO,
        sessionTimeMillis = sessionSeconds * 1000,
        lastLoginDate = lastLoginAt,
        playerId = id,
    )
}

/**
 * The menu's deposit for [status]: [allowed], or where deposits are blocked [blocked] (on Betarabia
 * [verification]: its blocked deposits ask for the account's verification, as the lobby's payment
 * state has it).
 */
fun <T> selectByUserStatus(status: UserStatus?, allowed: T, blocked: T, verification: T): T = when {
    !status.isDepositBlocked() -> allowed
    Brand.current() == Brand.Betarabia -> verification
    else -> blocked
}

/** The menu's withdrawal: [disabled] where withdrawals are blocked, [fallback] (the verification) for a player not verified, else [enabled]. */
fun <T> UserStatus?.ifWithdrawalEnabled(enabled: T, disabled: T, fallback: T): T = when {
    this?.blockedActivities?.contains(UserBlockedActivities.Withdrawals) == true -> disabled
    this?.verified != true -> fallback
    else -> enabled
}
