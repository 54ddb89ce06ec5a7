/*
 * Gson-mapped record of one transaction history entry. JSON keys are bound to fields through
 * SerializedName, and the values are exposed through read-only getters. Equality and hashing cover
 * all seven fields, so two entries match only when every value, including a null account number,
 * is the same.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The fields are private and have no public setters, so outside code can only read them through
 * the getters below.
 */
class TransactionHistoryDto(
    @SerializedName("id") private var transactionId: String,
    @SerializedName("in") private var incoming: Boolean,
    @SerializedName("date") private var date: String,
    @SerializedName("translated_title") private var translatedTitle: String,
    @SerializedName("raw_amount") private var rawAmount: String,
    @SerializedName("amount") private var amount: String,
    @SerializedName("account_number") private var accountNumber: String?,
) {
    fun getAccountNumber(): String? = accountNumber
    fun getRawAmount(): String = rawAmount
    fun getAmount(): String = amount
    fun getDate(): String = date
    fun getTransactionId(): String = transactionId
    fun isIncoming(): Boolean = incoming
    fun getTranslatedTitle(): String = translatedTitle

    override fun toString(): String {
        // The labels in this text differ from the JSON keys: raw_amount appears as amount, and
        // amount appears as amountWithCurrency.
        return "TransactionHistoryDto(id=$transactionId, in=$incoming, date=$date, translatedTitle=$translatedTitle, amount=$rawAmount, amountWithCurrency=$amount, accountNumber=$accountNumber)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is check would also accept subclasses, but the class is final, so only exact
        // instances get past it.
        if (other !is TransactionHistoryDto) return false

        if (transactionId != other.transactionId) return false
        if (incoming != other.incoming) return false
        if (date != other.date) return false
        if (translatedTitle != other.translatedTitle) return false
        if (rawAmount != other.rawAmount) return false
        if (amount != other.amount) return false
        if (accountNumber != other.accountNumber) return false

        return true
    }

    override fun hashCode(): Int {
        var result = transactionId.hashCode()
        // Each step multiplies the running result by 31 and adds the next field's hash, with Int
        // overflow wrapping around; a null account number adds 0.
        result = 31 * result + incoming.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + translatedTitle.hashCode()
        result = 31 * result + rawAmount.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + (accountNumber?.hashCode() ?: 0)
        return result
    }

}
