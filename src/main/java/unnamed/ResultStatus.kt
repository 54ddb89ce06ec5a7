package unnamed

/**
 * A player's VIP tier, in the order AppHelpers.getTierResources reads by ordinal: levels 1 to 6,
 * then NONE (no tier yet, level 0).
 */
enum class ResultStatus {
    LEVEL_1,
    LEVEL_2,
    LEVEL_3,
    LEVEL_4,
    LEVEL_5,
    LEVEL_6,
    NONE,
}
