package unnamed

import com.pelvevan.domain.models.user.UserBlockedActivities
import com.pelvevan.domain.models.user.UserCanPlayStatus
import com.pelvevan.domain.models.user.UserValidatorStatus
import com.pelvevan.domain.models.user.VerificationStatus

/**
 * The player's status from the server's status answer. The server numbers validator_status from 1
 * in the order of UserValidatorStatus (0 or a code past the end is UNKNOWN); can_play is 1 when the
 * player may play and 2 when self-excluded (any other code is UNKNOWN). A verification_status of 1
 * means a KYC check is running. [config] is the brand's configuration the
 * status is read under; no field depends on it in this brand.
 */
@Suppress("UNUSED_PARAMETER")
fun mapUserStatus(dto: UserStatusDto, config: AppConfig): UserStatus = UserStatus(
    token = dto.token,
    id = dto.id,
    name = dto.name,
    login = dto.login,
    balance = dto.balance,
    currency = dto.currency,
    companyId = dto.companyId,
    email = dto.email,
    firstName = dto.firstName,
    lastName = dto.lastName,
    validatorStatus = UserValidatorStatus.entries.getOrNull(dto.validatorStatus - 1) ?: UserValidatorStatus.UNKNOWN,
    playerTimeout = dto.playerTimeout,
    tncRequired = dto.tncRequired,
    authenticationEnabled = dto.authenticationEnabled,
    lastLoginAt = dto.lastLoginAt,
    totalDepositCount = dto.totalDepositCount,
    barcode = dto.barcode,
    depositThresholdAmount = dto.depositThresholdAmount,
    canPlay = when (dto.canPlay) {
        1 -> UserCanPlayStatus.CAN_PLAY
        2 -> UserCanPlayStatus.SELF_EXCLUDED
        else -> UserCanPlayStatus.UNKNOWN
    },
    countryId = dto.countryId,
    mustChangePassword = dto.mustChangePassword ?: false,
    ageCategories = dto.ageCategories?.mapNotNull { name -> ImageInfo.entries.firstOrNull { it.name.equals(name, ignoreCase = true) } },
    verified = dto.verified ?: false,
    newContractRequired = dto.newContractRequired,
    loginResponseCode = dto.loginResponseCode,
    currencyId = dto.currencyId,
    isBlacklisted = dto.isBlacklisted ?: false,
    presentInTheDebtorsList = dto.presentInTheDebtorsList ?: false,
    presentInTheSelfExcludedList = dto.additionalData?.presentInTheSelfExclusionList ?: false,
    verificationStatus = if (dto.verificationStatus == 1) VerificationStatus.KYC_CHECK else VerificationStatus.NOT_VERIFIED,
    missingLimits = dto.additionalData?.missingLimits?.filterNotNull()?.map { MissingLimit() },
    blockedActivities = dto.blockedActivities?.mapNotNull { code -> UserBlockedActivities.entries.firstOrNull { it.value == code } },
    nomaPayBlockReasonList = dto.additionalData?.nomaPayBlockReasonList?.filterNotNull(),
    isUserFinishedLogin = true,
    phone = dto.phone,
    vipLevel = dto.vipLevel,
)
