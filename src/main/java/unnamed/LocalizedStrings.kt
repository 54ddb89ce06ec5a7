/*
 * Text and limit defaults for implementers to override. The eight status texts and labels are
 * rebuilt from prefix on every read, so overriding prefix alone changes all of them; for example,
 * a prefix of "x_" gives "x_error".
 */
package unnamed

interface LocalizedStrings {
    val currencySymbol: String get() = "$"
    val prefix: String get() = ""
    val successText: String get() = "${prefix}success"
    val pendingText: String get() = "${prefix}pending"
    val errorText: String get() = "${prefix}error"
    val cancelText: String get() = "${prefix}cancel"
    val cancelLabel: String get() = "${prefix}cancel"
    val locale: String get() = "en_US"
    val countryCode: String get() = "+1"
    val maxLength: Int get() = 20
    val successLabel: String get() = "${prefix}success"
    val errorLabel: String get() = "${prefix}error"
    val pendingLabel: String get() = "${prefix}pending"
    val retryLimit: Int get() = 5
}
