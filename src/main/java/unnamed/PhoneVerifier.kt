package unnamed

/** The personal-code and phone checks ([LoginUseCase2]) under the name the multiselect login holds them. */
typealias PhoneVerifier = LoginUseCase2
