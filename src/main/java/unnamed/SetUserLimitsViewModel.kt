/*
 * Fetches the user's limits, keeps only bet and time limits in state, and validates each limit's
 * amount entries into results for each period, stored in a map keyed by limit type.
 * submitValidLimits fetches and then calls validateLimits. validateLimits can also be called
 * directly with any limits, and each call replaces that type's map entry. Creating the view model
 * tracks a limits-view event.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber
import unnamed.ValidationError as ErrorMessage
import unnamed.ValidationResult as ActionScope

class SetUserLimitsViewModel(
    private val limitsRepository: LimitsRepository,
    private val limitsValidator: LimitsValidator,
    private val limitCalculator: LimitCalculator,
    private val eventSink: EventSink2
) : BaseViewModel2() {

    /**
     * fieldValidator maps a limit type to (period, result) pairs, one pair for each amount entry.
     */
    data class SetUserLimitsState(
        val limits: List<UserLimit> = emptyList(),
        val isLoading: Boolean = false,
        val fieldValidator: Map<UserLimit.LimitType, List<Pair<LimitEntry.Period, ActionScope>>> = emptyMap()
    )

    val limitsChannel = Channel<Any>()
    val state = MutableStateFlow(SetUserLimitsState())


    init {
        eventSink.track(AnalyticsEvent.UserLimitsView)
    }

    suspend fun submitValidLimits() {
        val fetchedLimits = limitsRepository.value.getLimits()
        val limits =
            fetchedLimits.filter { it.type == UserLimit.LimitType.BET_LIMIT || it.type == UserLimit.LimitType.TIME_LIMIT }
        state.update { it.copy(limits = limits) }
        validateLimits(*limits.toTypedArray())
    }

    fun validateLimits(vararg limits: UserLimit) {
        limits.forEach { userLimit ->
            val type = userLimit.type
            val entries: List<LimitEntry> = userLimit.entries

            val errors = try {
                // Only Amount entries are validated, and the calculator also receives only these,
                // not other entry kinds.
                val limitEntries = entries.filterIsInstance<LimitEntry.Amount>()

                // Every entry has a period (its key); a missing amount is treated as zero.
                limitEntries.mapNotNull { field ->
                    field.period.let { key ->
                        val input = field.currentAmount ?: java.math.BigDecimal.ZERO
                        // Time limits must not exceed the stored maximum for their key
                        val result = if (type == UserLimit.LimitType.TIME_LIMIT) {
                            // A key missing from limitsByKey gives a maximum of zero, so any
                            // positive time amount counts as above the maximum.
                            val userLimit = limitCalculator.limitsByKey[key] ?: java.math.BigDecimal.ZERO
                            // Example: with a stored maximum of 60, input 75 gives
                            // AboveMaximum(60), while input 60 or a missing amount goes on to the
                            // calculator.
                            if (input > userLimit) {
                                ActionScope.InputErrorState(
                                    ErrorMessage.AboveMaximum(userLimit)
                                )
                            } else {
                                limitCalculator.calculate(
                                    key,
                                    input,
                                    limitEntries
                                )
                            }
                        } else {
                            limitCalculator.calculate(key, input, limitEntries)
                        }
                        key to result
                    }
                }
            } catch (e: Exception) {
                Timber.e("Failed to validate user limits - $e")
                // Any exception during validation gives this type an empty result list, which
                // replaces its earlier results.
                emptyList()
            }

            // Adding the pair replaces only this type's previous results and keeps the results of
            // other types.
            state.update { current ->
                current.copy(
                    fieldValidator = current.fieldValidator + (type to errors)
                )
            }
        }
    }

}
