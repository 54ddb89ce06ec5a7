package unnamed

/** Where a payment continues outside the app (shown as a QR code to scan): the address to open. */
data class RedirectParams(val url: String)
