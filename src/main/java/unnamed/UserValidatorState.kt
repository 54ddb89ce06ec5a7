package unnamed

/** What the player's account verification asks of them now, if anything. */
sealed interface UserValidatorState {
    data object None : UserValidatorState

    sealed interface ActionRequired : UserValidatorState {
        data object Unknown : ActionRequired
        data object UpdatePersonalData : ActionRequired
        data object UploadDocuments : ActionRequired
        data object KbaRequired : ActionRequired
        data object Pending : ActionRequired
    }

    sealed interface Notice : UserValidatorState {
        data object InProgress : Notice
    }
}
