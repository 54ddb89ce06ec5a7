/*
 * Maps a session response to the snackbar UI state, copying its ids and data.
 */
package unnamed

object StateMapper {
    /**
     * Loading and error start as null; the snackbar status is SUCCESS only when isAuthenticated is
     * true, and NONE when it is false or null.
     */
    fun SessionResponse.toUiState(): SnackbarUiState {
        return SnackbarUiState(
            sessionId = sessionId,
            sessionState = sessionState,
            playerId = playerId,
            franchiseId = franchiseId,
            companyId = companyId,
            isLoadingAuthentication = null,
            errorMessage = null,
            snackbarStatus = if (isAuthenticated == true) SnackbarStatus.SUCCESS else SnackbarStatus.NONE,
            stepData = stepData.toDomainProfile(),
            additionalData = additionalData
        )
    }
}
