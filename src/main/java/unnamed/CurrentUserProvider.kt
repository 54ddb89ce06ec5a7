package unnamed

/** The signed-in player's status as the e-ID sign-in reads it: [ValueHolder7] under the name the multiselect login calls it. */
typealias CurrentUserProvider = ValueHolder7
