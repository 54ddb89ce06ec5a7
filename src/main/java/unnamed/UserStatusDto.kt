/*
 * Holds a user's status record as read through Gson, with each property bound to the JSON key
 * named in its SerializedName annotation.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

/**
 * The defaults for phone and vipLevel apply only when the class is built from Kotlin code. This
 * class has no no-argument constructor, so Gson creates instances without calling the constructor.
 * Keys missing from the JSON then leave fields at JVM defaults: null for references, 0 for numbers
 * and false for booleans, even for properties that Kotlin declares non-null.
 */
data class UserStatusDto(
    @SerializedName("token")
    val token: String,
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("login")
    val login: String,
    @SerializedName("balance")
    val balance: String,
    @SerializedName("company_id")
    val companyId: Long?,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("validator_status")
    val validatorStatus: Int,
    @SerializedName("player_timeout")
    val playerTimeout: PlayerTimeout?,
    @SerializedName("tnc_required")
    val tncRequired: Boolean,
    @SerializedName("authentication_enabled")
    val authenticationEnabled: Boolean,
    @SerializedName("last_login_at")
    val lastLoginAt: ZonedDateTime,
    @SerializedName("total_deposit_count")
    val totalDepositCount: Int,
    @SerializedName("barcode")
    val barcode: String,
    @SerializedName("deposit_threshold_amount")
    val depositThresholdAmount: Double,
    @SerializedName("can_play")
    val canPlay: Int,
    @SerializedName("country_id")
    val countryId: Int,
    @SerializedName("must_change_password")
    val mustChangePassword: Boolean?,
    @SerializedName("verified")
    val verified: Boolean?,
    @SerializedName("age_categories")
    val ageCategories: List<String>?,
    @SerializedName("disable_records")
    val disabledRecords: List<DisableRecord>?,
    @SerializedName("currency_id")
    val currencyId: Long?,
    @SerializedName("is_blacklisted")
    val isBlacklisted: Boolean?,
    @SerializedName("present_in_the_debtors_list")
    val presentInTheDebtorsList: Boolean?,
    @SerializedName("additional_data")
    val additionalData: AdditionalData?,
    @SerializedName("login_response_code")
    val loginResponseCode: Int,
    @SerializedName("new_contract_required")
    val newContractRequired: Boolean,
    @SerializedName("blocked_activities")
    val blockedActivities: List<Int>?,
    @SerializedName("verification_status")
    val verificationStatus: Int?,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("vip_level")
    val vipLevel: Int = 0,
)
