package unnamed

/** The location-check licence the server issues (GeoComplyLicenseStorage). */
data class TokenResult(val token: String)
