/*
 * Gson-mapped withdrawal request record with a nested AdditionalData object. Every field is
 * mutable and has a default, so Gson can fill it in. Equality, hashing and toString cover every
 * field, and the nested object takes part through its own overrides.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class WithdrawalRequestsDto {
    /**
     * Keys missing from the JSON keep the initial values below: 0, null or false.
     */
    @SerializedName("id")
    var id: Long = 0

    @SerializedName("account")
    var account: String? = null

    @SerializedName("amount")
    var amount: String? = null

    @SerializedName("cancel_requested")
    var cancelRequested: Boolean = false

    @SerializedName("is_used")
    var isUsed: Boolean = false

    @SerializedName("additional_data")
    var additionalData: AdditionalData? = null

    @SerializedName("bank")
    var bank: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WithdrawalRequestsDto) {
            return false
        }
        if (this.id != other.id) {
            return false
        }
        if (this.account != other.account) {
            return false
        }
        if (this.amount != other.amount) {
            return false
        }
        if (this.cancelRequested != other.cancelRequested) {
            return false
        }
        if (this.isUsed != other.isUsed) {
            return false
        }
        if (this.additionalData != other.additionalData) {
            return false
        }
        if (this.bank != other.bank) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order, multiplying by 31 before each addition and
        // counting nulls as 0; the final expression finishes the fold with additionalData and
        // bank. With id 1, both flags false (each hashing to 1237) and all else null, the result
        // is 925543905.
        var res = this.id.hashCode()
        res = res * 31 + (this.account?.hashCode() ?: 0)
        res = res * 31 + (this.amount?.hashCode() ?: 0)
        res = res * 31 + this.cancelRequested.hashCode()
        res = res * 31 + this.isUsed.hashCode()
        res *= 31
        return ((res +
            (if (this.additionalData != null) (this.additionalData
                .hashCode()) else 0))
            *
            31) +
            (if (this.bank != null) (this.bank.hashCode()) else 0)
    }

    override fun toString(): String {
        // The labels differ from the property names: cancelRequested prints as isCancelRequested
        // and isUsed as used.
        return "WithdrawalRequestsDto(id=$id, account=$account, amount=$amount, isCancelRequested=$cancelRequested" +
            ", used=$isUsed, additionalData=$additionalData, bank=$bank)"
    }

    /**
     * Nested extra data holding only the redirect URL under the key RedirectUrl; equality and hash
     * depend on that single field, with null hashing to 0.
     */
    class AdditionalData {
        @SerializedName("RedirectUrl")
        var redirectUrl: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AdditionalData) {
                return false
            }
            if (redirectUrl != other.redirectUrl) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return redirectUrl?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "AdditionalData(redirectUrl=$redirectUrl)"
        }
    }
}
