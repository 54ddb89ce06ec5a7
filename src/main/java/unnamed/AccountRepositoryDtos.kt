/*
 * Plain Gson-mapped data classes with no logic of their own. Each property's JSON key is fixed by
 * its @SerializedName string, so a Kotlin property can be renamed freely, but the annotation
 * string must match the key the server uses. Money stays BigDecimal throughout, and dates stay
 * ZonedDateTime. The nullable fields are the ones a request may leave unset or an answer may leave
 * out.
 */
package unnamed

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.time.ZonedDateTime

/*
 * Bodies and answers of the PersonalApi calls that only AccountRepositoryImpl makes.
 */

/** Contact details to check (with the code the player received) or to change (with the password). */
data class ContactDetailsRequest(
    @SerializedName("email") val email: String,
    @SerializedName("phone_number") val phoneNumber: String,
    @SerializedName("address") val address: String?,
    @SerializedName("password") val password: String?,
    @SerializedName("code") val code: Int?,
)

/**
 * Names one promotion by its id, sent as promotion_id.
 */
data class RedeemPromotionRequest(@SerializedName("promotion_id") val promotionId: Long)

/**
 * Asks for one page of the activity history, sized by pageSize; the start and end dates can be
 * null, leaving that bound unset.
 */
data class ActivityHistoryRequest(
    @SerializedName("page") val page: Int,
    @SerializedName("page_size") val pageSize: Int,
    @SerializedName("start_date") val startDate: ZonedDateTime?,
    @SerializedName("end_date") val endDate: ZonedDateTime?,
)

/**
 * One entry of the activity history; BigDecimal keeps the amount's exact decimal digits, and
 * status may be absent.
 */
data class ActivityItemDto(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: String,
    @SerializedName("amount") val amount: BigDecimal,
    @SerializedName("date") val date: ZonedDateTime,
    @SerializedName("status") val status: String?,
)

/**
 * The postal code and country code to look up an address by.
 */
data class PostalAddressRequest(
    @SerializedName("postal_code") val postalCode: String,
    @SerializedName("country_code") val countryCode: String,
)

/**
 * Every part is nullable, so an answer that lacks some parts still maps.
 */
data class PostalAddressDto(
    @SerializedName("street") val street: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("building") val building: String?,
    @SerializedName("province") val province: String?,
    @SerializedName("postal_code") val postalCode: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("county") val county: String?,
)

/**
 * Data-class equality compares both ids, so the same itemId under two categories counts as two
 * favorites.
 */
data class FavoriteItemDto(
    @SerializedName("category_id") val categoryId: Long,
    @SerializedName("item_id") val itemId: Long,
)

/**
 * Sends the whole list under "items"; an empty list is still a valid body.
 */
data class SaveFavoritesRequest(@SerializedName("items") val items: List<FavoriteItemDto>)

/**
 * Asks for the receipts of one transaction, by its id.
 */
data class ReceiptRequest(@SerializedName("transaction_id") val transactionId: Long)

/**
 * The receipt addresses the receipt call returns, under "urls".
 */
data class ReceiptUrlsResponse(@SerializedName("urls") val urls: List<String>)

/**
 * Wraps the saved methods under "methods".
 */
data class SavedPaymentMethodsDto(@SerializedName("methods") val methods: List<Item>) {
    // The id is a String, unlike the Long ids elsewhere; isDefault is a non-null Boolean, so it
    // reads false when the key is absent.
    data class Item(
        @SerializedName("id") val id: String,
        @SerializedName("type") val type: String?,
        @SerializedName("holder_name") val holderName: String?,
        @SerializedName("masked_number") val maskedNumber: String?,
        @SerializedName("balance") val balance: BigDecimal?,
        @SerializedName("is_default") val isDefault: Boolean,
    )
}

/** Limit amounts by period for settings/{actionName}; the session interval is in minutes. */
data class LimitSettingsRequest(
    @SerializedName("limit_amount_day") val day: BigDecimal?,
    @SerializedName("limit_amount_week") val week: BigDecimal?,
    @SerializedName("limit_amount_month") val month: BigDecimal?,
    @SerializedName("limit_amount_year") val year: BigDecimal?,
    @SerializedName("session_interval") val sessionInterval: Int?,
)

/** The personal details update_personal_info takes from the profile form. */
data class UpdatePersonalDetailsRequest(
    @SerializedName("date_of_birth") val dateOfBirth: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("postal_code") val postalCode: String?,
    @SerializedName("province") val province: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("country_id") val countryId: Long?,
    @SerializedName("email") val email: String?,
    @SerializedName("phone_number") val phoneNumber: String?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("nationality") val nationality: String?,
)
