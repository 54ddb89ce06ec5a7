package unnamed

/** Hands registration deep links to the dynamic registration flow. */
class DeepLinkHandler
