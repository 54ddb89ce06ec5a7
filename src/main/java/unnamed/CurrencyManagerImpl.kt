/*
 * Formats BigDecimal amounts as currency text for the default format locale, using the mutable
 * currencyCode that updateCurrency sets from a catalog lookup. initialize fetches the user status
 * through the app scope and passes the matching catalog currency's name to updateCurrency. That
 * name is also published on a state flow that starts as an empty string.
 */
package unnamed

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

class CurrencyManagerImpl(
    private val repository: AccountRepository,
    private val scope: AppCoroutineScope
) : CurrencyManager {
    override fun formatCurrency(decimal: BigDecimal): String {
        val locale = Locale.getDefault(Locale.Category.FORMAT)
        val formatter = NumberFormat.getCurrencyInstance(locale)
        formatter.maximumFractionDigits = 2
        val temp: Boolean
        // Currency.getInstance throws for codes it does not recognise, so this flag records
        // whether the formatter can show a proper symbol or the raw code must be placed by hand.
        temp = try {
            formatter.currency = Currency.getInstance(currencyCode)
            true
        } catch (e: Exception) {
            Timber.e("Currency $currencyCode not in iso format")
            false
        }
        var format = formatter.format(decimal)
        if (temp) return format
        // Not an ISO code: strip the formatter's symbol and put the raw code beside the number
        val charactersArray = format.toCharArray()
        var j = charactersArray.size - 1
        // Which ends are digits decides where the code goes: after the number, before it, or
        // appended when there is no symbol at all.
        val startWithInt = Character.isDigit(charactersArray[0])
        val endWithInt = Character.isDigit(charactersArray[j])
        if (endWithInt) {
            if (startWithInt) {
                // No symbol on either side, so the code is appended with no space, e.g. "12.50"
                // becomes "12.50XYZ".
                format += currencyCode
            } else {
                var k = 0
                // Skips a leading symbol and sign up to the first digit, e.g. "¤12.50" becomes
                // "XYZ 12.50"; a minus sign before the digits is kept after the code.
                while (!Character.isDigit(charactersArray[k])) ++k
                val temp1 = format.substring(k)
                val sign = if (format.substring(0, k).contains('-')) "-" else ""
                format = "$currencyCode $sign$temp1"
            }
        } else {
            // Walks back from the end past a trailing symbol, so "12.50 ¤" becomes "12.50 XYZ".
            while (!Character.isDigit(charactersArray[j])) --j
            val temp1 = format.substring(0, j + 1)
            format = "$temp1 $currencyCode"
        }
        return format
    }

    private val currencyState = MutableStateFlow<String?>("")

    override fun getCurrencyState(): StateFlow<String?> = currencyState

    /**
     * Read on every formatCurrency call, so it holds the default code until updateCurrency
     * replaces it.
     */
    var currencyCode = AppSettings.defaultCurrencyCode()

    override fun updateCurrency(currency: String?) {
        currencyCode = CurrencyCatalog.CurrencyName.lookup(currency).currencyCode
        currencyState.value = currency
    }

    override fun initialize() {
        scope.launch(
            { repository.fetchUserStatus() },
            { result ->
                val currencyId = result?.currencyId
                if (currencyId != null) {
                    // An id with no catalog match falls back to UNKNOWN, while a null currencyId
                    // leaves both the code and the state unchanged.
                    val currencyCode = CurrencyCatalog.Currency2.all
                        .firstOrNull { it.id == currencyId.toLong() }
                        ?: CurrencyCatalog.Currency2.UNKNOWN
                    val currencyName = currencyCode.currency.currencyName
                    updateCurrency(currencyName)
                }
            }
        )
    }
}
