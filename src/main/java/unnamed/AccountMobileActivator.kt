package unnamed

/** The e-ID client ([DokobitClient]) the multiselect login holds as its PIN receiver. */
typealias AccountMobileActivator = DokobitClient
