package unnamed

/** The e-ID client ([DokobitClient]) through which the multiselect login requests a registration's control code. */
typealias AccountPinCodeStore = DokobitClient
