/*
 * Holds the parameters of a token response, filled by Gson from the JSON keys named in each
 * SerializedName annotation. Every field is a nullable String, and any key missing from the JSON
 * leaves its field null. equals, hashCode and toString each cover all eleven fields, so two
 * instances with the same values compare equal and hash alike.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class BetGamesTokenResponseParametersDto {

    @SerializedName("apiUrl")
    var apiUrl: String? = null

    @SerializedName("clientUrl")
    var clientUrl: String? = null

    @SerializedName("partnerCode")
    var partnerCode: String? = null

    @SerializedName("partnerToken")
    var partnerToken: String? = null

    @SerializedName("language")
    var language: String? = null

    @SerializedName("timezone")
    var timezone: String? = null

    @SerializedName("oddsFormat")
    var oddsFormat: String? = null

    /**
     * The JSON key "gameId" lands in defaultGameId, so renaming the property is safe, but changing
     * the annotation changes the mapping.
     */
    @SerializedName("gameId")
    var defaultGameId: String? = null

    @SerializedName("pageName")
    var pageName: String? = null

    /**
     * Kept as a String, so the JSON value is not turned into a Boolean here.
     */
    @SerializedName("isMobile")
    var isMobile: String? = null

    @SerializedName("dateTimeFormat")
    var dateTimeFormat: String? = null

    /**
     * Compares field by field with ==, which treats two nulls as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BetGamesTokenResponseParametersDto) return false

        return apiUrl == other.apiUrl &&
                clientUrl == other.clientUrl &&
                partnerCode == other.partnerCode &&
                partnerToken == other.partnerToken &&
                language == other.language &&
                timezone == other.timezone &&
                oddsFormat == other.oddsFormat &&
                defaultGameId == other.defaultGameId &&
                pageName == other.pageName &&
                isMobile == other.isMobile &&
                dateTimeFormat == other.dateTimeFormat
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, with 0 for null. When every
        // field is null the result is 0.
        var result = apiUrl?.hashCode() ?: 0
        result = 31 * result + (clientUrl?.hashCode() ?: 0)
        result = 31 * result + (partnerCode?.hashCode() ?: 0)
        result = 31 * result + (partnerToken?.hashCode() ?: 0)
        result = 31 * result + (language?.hashCode() ?: 0)
        result = 31 * result + (timezone?.hashCode() ?: 0)
        result = 31 * result + (oddsFormat?.hashCode() ?: 0)
        result = 31 * result + (defaultGameId?.hashCode() ?: 0)
        result = 31 * result + (pageName?.hashCode() ?: 0)
        result = 31 * result + (isMobile?.hashCode() ?: 0)
        result = 31 * result + (dateTimeFormat?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the fields in declaration order, and each null field appears as "null".
     */
    override fun toString(): String {
        return "BetGamesTokenResponseParametersDto(apiUrl=$apiUrl, clientUrl=$clientUrl, partnerCode=$partnerCode, partnerToken=$partnerToken, language=$language, timezone=$timezone, oddsFormat=$oddsFormat, defaultGameId=$defaultGameId, pageName=$pageName, isMobile=$isMobile, dateTimeFormat=$dateTimeFormat)"
    }
}
