package unnamed

/**
 * What SetUserLimitsViewModel takes to check limits besides its [LimitCalculator]; the view model
 * calls none of its members, so it has none.
 */
class LimitsValidator
