package unnamed

/*
 * Types DiModuleLoader registers that nothing in the program reads or calls yet: each is only the
 * type its definition builds.
 */

class BearerTokenLoader

class UserSessionDataSource

class PersistentAnalyticsTimer
