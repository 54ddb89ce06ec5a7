package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.MutableStateFlow

/** How long a player excludes themselves from play (SelfExclusionScreen's options). */
enum class SelfExclusionOption(val days: Long, val months: Long) {
    OneDay(1, 0), OneWeek(7, 0), FourWeeks(28, 0), ThreeMonths(0, 3), SixMonths(0, 6), OneYear(0, 12);

    /** When an exclusion starting at [from] ends. */
    fun endOf(from: ZonedDateTime): ZonedDateTime = from.plusDays(days).plusMonths(months)
}

/** What the self-exclusion screen sends to its view model. */
sealed interface SelfExclusionAction {
    data class SelectOption(val option: SelfExclusionOption) : SelfExclusionAction
    data object Continue : SelfExclusionAction
    data object NavigateBack : SelfExclusionAction
}

/**
 * Self-exclusion: the player picks a period and the operator disables play until its end
 * (settings/disable_player_until). A failure is kept in [error] until dismissed.
 */
class SelfExclusionViewModel(private val api: PersonalApi) : BaseViewModel() {

    val options: List<SelfExclusionOption> = SelfExclusionOption.entries
    val selectedOption = MutableStateFlow(options.first())
    val error = MutableStateFlow<Throwable?>(null)
    /** What the screen does once the exclusion is sent. */
    var onExcluded: (() -> Unit)? = null

    val apiManager = ApiManager()

    inner class ApiManager {
        suspend fun selfExclude(option: SelfExclusionOption) {
            val until = option.endOf(ZonedDateTime.now())
            try {
                api.disablePlayerUntil(DisablePlayerUntilRequest(REASON, until.toInstant().toEpochMilli().toString()))
            } catch (e: Exception) {
                error.value = e
                return
            }
            onExcluded?.invoke()
        }
    }

    companion object {
        const val REASON = "self_exclusion"
    }
}

/** The self-exclusion screen; once the exclusion is sent, [openMainScreen] leaves it. */
@Composable
fun SelfExclusionContent(viewModel: SelfExclusionViewModel, openMainScreen: () -> Unit) {
    val leave by rememberUpdatedState(openMainScreen)
    DisposableEffect(viewModel) {
        viewModel.onExcluded = { leave() }
        onDispose { viewModel.onExcluded = null }
    }
    SelfExclusionScreen(viewModel)
}
