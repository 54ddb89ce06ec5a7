package unnamed

/** What the two-factor code screen shows: the code typed, its check, the brand, progress and the resend countdown. */
data class Enter2faUiState(
    val code: String,
    val validation: ValidationResult,
    val isBetsafe: Boolean,
    val loading: Boolean,
    val cdSeconds: Int,
)
