package unnamed

/**
 * The view model of [AuthWithDynamicRegistrationBottomSheet]: the game the player goes on to once
 * signed in, from the sheet's "auth_destination" argument (null when it is absent).
 */
class AuthBottomSheetViewModel(val destination: GameSelection?) : BaseViewModel()
