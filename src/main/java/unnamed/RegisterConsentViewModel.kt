package unnamed

/** The registration's consent step ([ClaimState], whose log names it so) under the name its fragment uses. */
typealias RegisterConsentViewModel = ClaimState
