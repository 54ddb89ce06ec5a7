/*
 * Extension helpers that read user status flags, look up the Android Window behind a view through
 * reflection, and map promotion DTOs to display items.
 */
package unnamed

import android.view.View
import android.view.Window
import com.pelvevan.domain.models.user.UserBlockedActivities
import com.pelvevan.domain.models.user.UserValidatorStatus
import io.sentry.android.replay.h0
import java.time.ZonedDateTime

fun UserStatus?.isWithdrawalBlocked(): Boolean {
    // A null status or a null blocked-activities list yields false.
    return this?.blockedActivities?.contains(UserBlockedActivities.Withdrawals) == true
}

fun findWindow(view: View): Window? {
    val decorView = view.rootView
    val phoneWindowClazz = h0.a_4.value
    // If either reflected value from h0 is null, the lookup returns null instead of reading the
    // field.
    if (phoneWindowClazz?.isInstance(decorView) == true) {
        val windowField = h0.b_4.value ?: return null
        return windowField.get(decorView) as Window
    }
    return null
}

fun UserStatus.hasValidationError(): Boolean {
    return validatorStatus == UserValidatorStatus.MAJOR_ERROR ||
            validatorStatus == UserValidatorStatus.MINOR_ERROR
}

/**
 * Only VERIFIED and MINOR_ERROR count as true; MAJOR_ERROR and every other status give false.
 */
fun UserValidatorStatus.isVerifiedOrMinorError() = when (this) {
    UserValidatorStatus.VERIFIED,
    UserValidatorStatus.MINOR_ERROR
        -> true

    else -> false
}

fun UserStatus.isRestricted(): Boolean {
    return restricted || statusId == 36
}

/**
 * The claim button shows only for a logged-in user with a campaign id and a non-blank segment or
 * rules action. E.g. logged in, campaign set, blank segment and action "x" gives true. If
 * createdAt does not parse as a zoned date-time, parse throws.
 */
fun PromotionDto.toDisplayItem(userLoggedIn: Boolean): Promotion =
    Promotion(
        id,
        slug,
        image?.url,
        title,
        shortDescription,
        body,
        campaignId,
        segment,
        rulesEngineAction,
        isClaimButtonVisible = userLoggedIn && campaignId != null && (
                !segment.isNullOrBlank() || !rulesEngineAction.isNullOrBlank()
                ),
        createdAt = ZonedDateTime.parse(createdAt)
    )

/**
 * Same mapping for the item DTO, whose image field is passed straight through as the image URL.
 */
fun PromotionItemDto.toDisplayItem(userLoggedIn: Boolean): Promotion {
    return Promotion(
        id = id,
        slug = slug,
        imageUrl = image,
        title = title,
        shortDescription = shortDescription,
        body = body,
        campaignId = campaignId,
        segment = segment,
        rulesEngineAction = rulesEngineAction,
        isClaimButtonVisible = userLoggedIn && campaignId != null && (
                !segment.isNullOrBlank() || !rulesEngineAction.isNullOrBlank()
                ),
        createdAt = ZonedDateTime.parse(createdAt)
    )
}
