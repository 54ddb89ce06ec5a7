package unnamed

/** The cool-off durations ResponsibleGamingDefaults offers. */
enum class CoolOffDuration { THREE_MONTHS, SIX_MONTHS, ONE_YEAR, TWO_YEARS, FIVE_YEARS }
