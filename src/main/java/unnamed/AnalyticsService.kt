package unnamed

/** Reports prices to analytics. */
class AnalyticsService
