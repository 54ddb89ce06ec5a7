/*
 * Suspend body that carries out self-exclusion through its owner controller. It tracks
 * SelfTimeout, submits the selected period to the exclusion service, then closes and logs out.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SelfExclusionLambda2(val owner: SelfExclusionController) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.analytics.track(AnalyticsEvent.SelfTimeout)
        // With no option selected, the service call is skipped, but close and logout still run.
        owner.selectedOption.current()?.let { selectedOption ->
            owner.exclusionService.loginWithStoredPassword(
                when (selectedOption) {
                    // The when must cover all six options to compile, so any new option needs a
                    // mapping here.
                    SelfExclusionOption.ThreeMonths -> ExclusionPeriod.THREE_MONTHS
                    SelfExclusionOption.SixMonths -> ExclusionPeriod.SIX_MONTHS
                    SelfExclusionOption.OneYear -> ExclusionPeriod.ONE_YEAR
                    SelfExclusionOption.TwoYears -> ExclusionPeriod.TWO_YEARS
                    SelfExclusionOption.ThreeYears -> ExclusionPeriod.THREE_YEARS
                    SelfExclusionOption.FiveYears -> ExclusionPeriod.FIVE_YEARS
                }
            )
        }

        owner.closeHandler.close()
        owner.logoutHandler.logout(ExclusionReason.SELF_EXCLUSION)
    }
}
