/*
 * Gson-mapped exposure data; every field is nullable and defaults to null, so keys missing from
 * the JSON stay null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class SportsbookExposureDto(
    @SerializedName("CurrencyId")
    var currencyId: Long? = null,
    @SerializedName("OpenBetsAmount")
    var openBetsAmount: BigDecimal? = null,
    @SerializedName("ValueWithCurrency")
    var valueWithCurrency: String? = null
)
