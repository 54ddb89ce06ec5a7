/*
 * Parcelable outcome of a location check: Valid carries nothing, while Invalid records the device
 * requirements and whether location was verified and correct.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LocationCheckResult : Parcelable {

    @Parcelize
    object Valid : LocationCheckResult()

    @Parcelize
    data class Invalid(
        val checkRequirements: CheckRequirements,
        val locationVerified: Boolean,
        val correctLocation: Boolean
    ) : LocationCheckResult()

    @Parcelize
    data class CheckRequirements(
        val playServicesAvailable: Boolean,
        val permissionGranted: Boolean,
        val locationEnabled: Boolean
    ) : Parcelable {
        /**
         * True only when all three requirements hold; any single false flag makes it false.
         */
        val allRequirementsMet: Boolean
            get() = playServicesAvailable && permissionGranted && locationEnabled
    }
}
