package unnamed

/** Whether the dynamic login session is signed in (StateMapper: only an explicit true is SUCCESS). */
enum class SnackbarStatus { NONE, SUCCESS }

/** The dynamic login/registration session as StateMapper builds it from the server's answer. */
data class SnackbarUiState(
    val sessionId: String,
    val sessionState: String?,
    val playerId: Long?,
    val franchiseId: Long?,
    val companyId: Long?,
    val isLoadingAuthentication: Boolean?,
    val errorMessage: String?,
    val snackbarStatus: SnackbarStatus,
    val stepData: StepData,
    val additionalData: Map<String, Any?>?
)
