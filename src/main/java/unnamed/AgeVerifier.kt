package unnamed

/** The step run before a sign-in's PIN creation ([DeferredLauncher], LoginViewModel2's ageVerifier) under the name LoginViewModel3 takes it. */
typealias AgeVerifier = DeferredLauncher
