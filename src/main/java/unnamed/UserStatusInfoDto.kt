/*
 * Holds a user's currency, country, company and test-flag fields as Gson reads them from the
 * snake_case JSON keys in the annotations. It gives them value semantics: equality, hashing and
 * the string form all cover the same six fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class UserStatusInfoDto(
    @SerializedName("currency_id") val currencyId: Int,
    @SerializedName("currency") private val currency: String,
    @SerializedName("country_id") val countryId: Int,
    @SerializedName("country_code") val countryCode: String,
    @SerializedName("company_id") val companyId: Int,
    @SerializedName("is_test") private val isTest: Boolean
) {
    /**
     * Compares every field, including the private currency and isTest.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserStatusInfoDto) return false

        if (currencyId != other.currencyId) return false
        if (currency != other.currency) return false
        if (countryId != other.countryId) return false
        if (countryCode != other.countryCode) return false
        if (companyId != other.companyId) return false
        if (isTest != other.isTest) return false

        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, so objects that are equal under
     * equals get the same hash.
     */
    override fun hashCode(): Int {
        var result = currencyId.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + countryId.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + companyId.hashCode()
        result = 31 * result + isTest.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserStatusInfoDto(currencyId=$currencyId, currency=$currency, countryId=$countryId, country_code=$countryCode, companyId=$companyId, isTest=$isTest)"
    }
}
