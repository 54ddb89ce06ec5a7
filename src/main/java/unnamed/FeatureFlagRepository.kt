package unnamed

/** The casino's feature flags. */
class FeatureFlagRepository
