package unnamed

import java.math.BigDecimal
import java.time.LocalDate
import java.time.ZonedDateTime

/*
 * The values AccountRepositoryImpl hands its callers, each with the members it fills and reads.
 */

/** A profile field's value and whether the player may change it. */
data class FieldState<T>(val value: T?, val isEditable: Boolean)

/** One page of a paged list, the key of the next page (none on the last) and the page's summary. */
data class PagedResult<T>(val items: List<T>, val nextKey: PageKey?, val summary: Any?)

/** Where the next page of a paged list starts. */
sealed class PageKey {
    data class Next(val page: Int) : PageKey()
}

/** One entry of the player's activity history. */
data class ActivityItem(val id: Long, val title: String, val amount: BigDecimal, val date: ZonedDateTime, val status: String?)

/** One entry of the player's transaction history. */
data class TransactionItem(
    val id: String,
    val isDeposit: Boolean,
    val title: String,
    val date: ZonedDateTime,
    val amount: BigDecimal,
    val accountNumber: String?,
    val amountWithCurrency: String,
    val isExpanded: Boolean,
    val isSelected: Boolean,
)

/** A postal address as a postal-code lookup returns it. */
data class PostalAddress(
    val street: String?,
    val city: String?,
    val building: String?,
    val province: String?,
    val postalCode: String?,
    val country: String?,
    val county: String?,
)

/** The games the player marked as favourites, by category. */
data class FavoriteSelection(val items: List<Item>) {
    data class Item(val categoryId: Long, val itemId: Long)
}

/** A country the player can pick, by its id. */
data class CountryOption(val id: Long, val name: String)

/** The player's notification channels and categories and whether each is on. */
data class CommunicationPreferences(val channels: List<ChannelPreference>, val categories: List<CategoryPreference>)

data class ChannelPreference(val name: String, val enabled: Boolean)

data class CategoryPreference(val id: Long, val enabled: Boolean, val name: String)

/** Which marketing messages the player accepts, by channel and kind. */
data class MarketingPreferences(
    val push: Boolean,
    val email: Boolean,
    val tournaments: Boolean,
    val mail: Boolean,
    val news: Boolean,
    val bonuses: Boolean,
    val events: Boolean,
    val promotions: Boolean,
    val phone: Boolean,
    val sms: Boolean,
    val surveys: Boolean,
)

/** The marketing choices to change; null leaves one as it is. */
data class MarketingPreferencesUpdate(
    val email: Boolean? = null,
    val news: Boolean? = null,
    val sms: Boolean? = null,
    val push: Boolean? = null,
    val phone: Boolean? = null,
    val mail: Boolean? = null,
    val promotions: Boolean? = null,
    val bonuses: Boolean? = null,
    val events: Boolean? = null,
)

/** The v3 personal information: each field's value and whether it may change. */
data class PersonalInfoV3(
    val firstName: FieldState<String>?,
    val middleName: FieldState<String>?,
    val lastName: FieldState<String>?,
    val addressLine2: FieldState<String>?,
    val placeOfBirth: FieldState<String>?,
    val title: FieldState<String>?,
    val nationality: FieldState<String>?,
    val dateOfBirthField: FieldState<String>?,
    val dateOfBirth: LocalDate?,
    val country: FieldState<String>?,
    val email: FieldState<String>?,
    val occupation: FieldState<String>?,
    val postalCode: FieldState<String>?,
    val province: FieldState<String>?,
    val gender: FieldState<Gender>?,
    val address: FieldState<String>?,
    val username: FieldState<String>?,
    val phone: FieldState<String>?,
    val city: FieldState<String>?,
)

/** The v2 personal details as the profile screens show them. */
data class UserDetails(
    val firstName: FieldState<String>,
    val middleName: FieldState<String>,
    val lastName: FieldState<String>,
    val email: FieldState<String>,
    val emailConfirmation: FieldState<String>,
    val dateOfBirth: FieldState<ZonedDateTime>,
    val address: FieldState<String>,
    val city: FieldState<String>,
    val postalCode: FieldState<String>,
    val phone: FieldState<String>,
    val province: FieldState<String>,
    val gender: FieldState<Gender>?,
)

/** One period's amount of a deposit, bet or session limit. */
data class LimitSetting(val kind: Kind, val period: Period, val amount: BigDecimal?) {
    enum class Kind { DEPOSIT_LIMIT, MAX_BET_AMOUNT, BET_LIMIT_PER_PERIOD, SESSION_LIMIT }
    enum class Period { DAILY, MONTHLY, WEEKLY, YEARLY }
}

/** The documents the player is asked for, their statuses, and files picked for upload. */
object DocumentModels {
    enum class DocumentType(val key: String) {
        IMAGE_ID("image_id"),
        IMAGE_RESIDENCE("image_residence"),
        IMAGE_PAYMENT("image_payment"),
        PASSPORT("passport"),
        ID_CARD("id_card"),
        DRIVING_LICENCE("driving_licence"),
        UTILITY_BILL("utility_bill"),
        BANK_STATEMENT("bank_statement"),
        UNKNOWN("");

        companion object {
            fun fromKey(key: String?): DocumentType = entries.firstOrNull { it.key == key } ?: UNKNOWN
        }
    }

    data class DocumentInfo(
        val type: DocumentType,
        val title: String?,
        val status: Status,
        val subTypes: List<SubType>? = null,
        val rejectionReason: String? = null,
    ) {
        enum class Status { ACCEPTED, UPLOADED, REJECTED, REQUIRED, UNKNOWN }
    }

    data class SubType(val value: String, val label: String?)

    /** A picked file: its name, MIME type and bytes on disk. */
    data class UploadFile(val file: java.io.File, val mimeType: String?)
}

/** The player's saved payment methods. */
data class SavedPaymentMethods(val methods: List<Method>) {
    data class Method(
        val id: String,
        val type: MethodType,
        val holderName: String?,
        val maskedNumber: String?,
        val balance: BigDecimal?,
        val isDefault: Boolean,
    )

    enum class MethodType(val code: String) {
        CARD("card"), BANK("bank"), WALLET("wallet"), UNKNOWN("");

        companion object {
            fun fromCode(code: String?): MethodType = entries.firstOrNull { it.code == code } ?: UNKNOWN
        }
    }
}

/** One change of one of the player's limits. */
data class UserLimitHistory(
    val id: Long,
    val createdAt: ZonedDateTime,
    val amount: BigDecimal,
    val type: LimitHistoryType,
    val period: LimitHistoryPeriod,
    val status: LimitHistoryStatus,
    val isActive: Boolean,
)

enum class LimitHistoryType(val id: Int, val code: String) {
    DEPOSIT(1, "deposit"), LOSS(2, "loss"), BET(3, "bet"), SESSION(4, "session"), UNKNOWN(-1, "");

    companion object {
        val all = entries.toList()
    }
}

enum class LimitHistoryStatus(val id: Int, val code: String) {
    SET(0, "set"), CHANGED(1, "changed"), REMOVED(2, "removed"), UNKNOWN(-1, "");

    companion object {
        val all = entries.toList()
    }
}

enum class LimitHistoryPeriod(val id: Int) {
    Day(1), Week(2), Month(3), Other(-1);

    companion object {
        val all = entries.toList()
    }
}

/** The knowledge-based verification questions the player must answer. */
data class KbaQuestions(val questions: List<KbaQuestion>)

/** One of the player's limits: its kind, whether it is on, and its amounts by period. */
data class UserLimit(val type: LimitType, val isEnabled: Boolean, val entries: List<LimitEntry>) {
    enum class LimitType { DEPOSIT_LIMIT, LOSS_LIMIT, TIME_LIMIT, BET_LIMIT }
}

/** One entry of a [UserLimit]. */
sealed interface LimitEntry {
    enum class Period { DAILY, WEEKLY, MONTHLY }

    /** A period's amount: the one in force, the one waiting to take over, and whether the first still holds. */
    interface Amount : LimitEntry {
        val period: Period
        val currentAmount: BigDecimal?
        val pendingAmount: BigDecimal?
        val isCurrentActive: Boolean
    }
}

/** The amounts of a limit by period, as LimitMapper reads them from the server's limit. */
object AmountLimit {
    enum class Period(val entryPeriod: LimitEntry.Period) {
        DAILY(LimitEntry.Period.DAILY), WEEKLY(LimitEntry.Period.WEEKLY), MONTHLY(LimitEntry.Period.MONTHLY)
    }

    data class Item(
        val type: Period,
        val limit: BigDecimal?,
        val currency: String?,
        val spent: BigDecimal?,
        val startDate: ZonedDateTime?,
        val endDate: ZonedDateTime?,
        val howNoticeBefore: Int?,
        val isPrevious: Boolean,
    ) : LimitEntry.Amount {
        override val period: LimitEntry.Period get() = type.entryPeriod
        override val currentAmount: BigDecimal? get() = limit
        override val pendingAmount: BigDecimal? get() = null
        override val isCurrentActive: Boolean get() = !isPrevious
    }
}

/** The player's personal details from the v2 personal info, each with whether the player may change it. */
data class AccountDetails(
    val firstName: Field<String?>,
    val middleName: Field<String?>,
    val lastName: Field<String?>,
    val dateOfBirth: Field<ZonedDateTime?>,
    val ssn: Field<String?>,
    val addressLine: Field<String?>,
    val city: Field<String?>,
    val zipCode: Field<String?>,
    val province: Field<String>,
    val phone: Field<String?>,
    val gender: Field<Gender?>?,
) {
    data class Field<T>(val value: T, val editable: Boolean)
}
