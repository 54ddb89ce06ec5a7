package unnamed

/** The configuration source that ConfigHolder2, ServiceHolder2 and PromotionDataSource hold. */
interface ConfigSource
