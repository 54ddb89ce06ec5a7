package unnamed

/** Validates login input in the multi-step login and registration flows. */
class LoginUseCase2
