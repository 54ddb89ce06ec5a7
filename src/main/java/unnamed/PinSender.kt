package unnamed

/** The e-ID client ([DokobitClient]) through which the multiselect login requests a sign-in's control code. */
typealias PinSender = DokobitClient
