/*
 * Holds a gender and a date of birth that Gson fills from the JSON keys gender and date_of_birth.
 * Both values are read-only from outside, and the class gives value equality over the pair.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class CheckPersonalCodeResponse {
    @SerializedName("gender")
    private var gender: String? = null

    @SerializedName("date_of_birth")
    private var dateOfBirth: String? = null

    fun getDateOfBirth(): String? {
        return dateOfBirth
    }

    fun getGender(): String? {
        return gender
    }

    /**
     * Two responses are equal only when both fields match, and a null field matches only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckPersonalCodeResponse) return false
        if (this.gender != other.gender) {
            return false
        } else if (this.dateOfBirth != other.dateOfBirth) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null gender or date of birth hashes as 0, consistent with equals accepting null values.
        val result = (this.gender?.hashCode() ?: 0) * 31
        // With gender hash g and date hash d, the result is 31 × g + d.
        return (this.dateOfBirth?.hashCode() ?: 0) + result
    }

    override fun toString(): String {
        // The printed label is CheckPersonalCodeValidResponseResult, not the class name.
        return "CheckPersonalCodeValidResponseResult(gender=" + this.gender + ", dateOfBirth=" + this.dateOfBirth + ')'
    }
}
