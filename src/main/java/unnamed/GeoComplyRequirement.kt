package unnamed

import com.pelvevan.domain.models.user.UserValidatorStatus

/** The lobby's location check (GeoComply) is asked of a player the validator has not verified. */
val UserValidatorStatus.requiresGeoComply: Boolean get() = this != UserValidatorStatus.VERIFIED
