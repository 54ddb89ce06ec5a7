/*
 * Holds a user's session token, profile, balance and restriction state. Its helpers answer yes/no
 * questions from blockedActivities and ageCategories, and a null list or a null status gives
 * false.
 */
package unnamed

import com.pelvevan.domain.models.user.UserBlockedActivities
import com.pelvevan.domain.models.user.UserCanPlayStatus
import com.pelvevan.domain.models.user.UserValidatorStatus
import com.pelvevan.domain.models.user.VerificationStatus
import java.time.ZonedDateTime

/**
 * Equality, hashCode and copy cover every field, token included; phone and vipLevel default to
 * null and 0 when omitted.
 */
data class UserStatus(
    val token: String,
    val id: Long,
    val name: String,
    val login: String,
    val balance: String,
    val currency: String,
    val companyId: Long?,
    val email: String,
    val firstName: String?,
    val lastName: String?,
    val validatorStatus: UserValidatorStatus,
    val playerTimeout: PlayerTimeout?,
    val tncRequired: Boolean,
    val authenticationEnabled: Boolean,
    val lastLoginAt: ZonedDateTime,
    val totalDepositCount: Int,
    val barcode: String,
    val depositThresholdAmount: Double,
    val canPlay: UserCanPlayStatus,
    val countryId: Int,
    val mustChangePassword: Boolean,
    val ageCategories: List<ImageInfo>?,
    val verified: Boolean,
    val newContractRequired: Boolean,
    val loginResponseCode: Int,
    val currencyId: Long?,
    val isBlacklisted: Boolean,
    val presentInTheDebtorsList: Boolean,
    val presentInTheSelfExcludedList: Boolean,
    val verificationStatus: VerificationStatus,
    val missingLimits: List<MissingLimit>?,
    val blockedActivities: List<UserBlockedActivities>?,
    val nomaPayBlockReasonList: List<String>?,
    val isUserFinishedLogin: Boolean,
    val phone: String? = null,
    val vipLevel: Int = 0,
) {
    /** The player's first and last names, as the contact form shows them in one field. */
    val fullName: String get() = listOfNotNull(firstName, lastName).joinToString(" ")

    /** Live casino play is blocked for the player (its real-money games are suspended). */
    fun isLiveCasinoBlocked(): Boolean = blockedActivities?.contains(UserBlockedActivities.LiveCasino) == true

    /** Withdrawals are blocked for the player, so a requested payout stays pending. */
    fun areWithdrawalsBlocked(): Boolean = blockedActivities?.contains(UserBlockedActivities.Withdrawals) == true
}

/**
 * Can be called on a null UserStatus; a null status and a null blockedActivities both return
 * false.
 */
fun UserStatus?.isDepositBlocked(): Boolean {
    return this?.blockedActivities?.contains(UserBlockedActivities.Deposits) == true
}

/**
 * True only when the list has exactly one entry and that entry is UNDER21; [UNDER21] gives true,
 * while [UNDER21, another] or an empty list gives false.
 */
fun UserStatus?.isUnder21Only(): Boolean {
    // A null status or null ageCategories returns false before the size check.
    val categories = this?.ageCategories ?: return false
    return categories.size == 1 && categories.contains(ImageInfo.UNDER21)
}
