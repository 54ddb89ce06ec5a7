/*
 * Work request for TokenWorkManager whose builder sets both the repeat interval and the flex to
 * 2419200000 ms, which is 28 × 86,400,000 ms, or 28 days. build rejects expedited specs.
 */
package unnamed

import ie.imobile.extremepush.util.TokenWorkManager
import java.util.UUID

class FourWeekWorkRequest internal constructor(
    id: UUID,
    workSpec: WorkSpecData,
    tags: Set<String>
) : WorkRequestBase(id, workSpec, tags) {

    class Builder : WorkRequestBase.Builder(TokenWorkManager::class.java) {

        init {
            val spec = workSpec
            // 28 days in milliseconds
            spec.intervalDuration = 2419200000L
            if (2419200000L > 2419200000L) {
                WorkLogger.get().warning(
                    WorkSpecData.TAG,
                    "Flex duration greater than interval duration; Changed to " +
                            2419200000L
                )
            }
            // coerceIn keeps the flex between 300000 ms and the interval; 2419200000 already
            // equals the interval, so it stays unchanged.
            spec.flexDuration = 2419200000L.coerceIn(300000L, spec.intervalDuration)
        }

        /**
         * Builds a [WorkRequest] based on the current state of the Builder.
         *
         * @return A new [WorkRequest]
         */
        public override fun build(): FourWeekWorkRequest {
            // Only a non-expedited spec yields a request; throwIllegal handles the expedited case.
            if (!workSpec.expedited) {
                return FourWeekWorkRequest(
                    id,
                    workSpec,
                    tags
                )
            } else {
                throwIllegal("PeriodicWorkRequests cannot be expedited")
            }
        }
    }
}
