package unnamed

/** What the additional information sheet sends: its Close. */
sealed interface AdditionalInformationAction {
    data object Close : AdditionalInformationAction
}
