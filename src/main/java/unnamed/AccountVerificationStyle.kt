/*
 * Groups the seventeen colors an account verification screen draws with, one per element and
 * state, as an immutable value that is compared and copied field by field.
 */
package unnamed

data class AccountVerificationStyle(val screenBackgroundColor: Color, val primaryTextColor: Color, val secondaryTextColor: Color, val cardOutlineColor: Color, val progressTrackColor: Color, val progressIndicatorColor: Color, val actionRequiredBackgroundColor: Color, val actionRequiredIndicatorColor: Color, val actionRequiredBadgeBackgroundColor: Color, val actionRequiredBadgeColor: Color, val completedBackgroundColor: Color, val completedIndicatorColor: Color, val beingReviewedBackgroundColor: Color, val beingReviewedIndicatorColor: Color, val beingReviewedBadgeColor: Color, val documentApprovedTextColor: Color, val documentRejectedTextColor: Color)
