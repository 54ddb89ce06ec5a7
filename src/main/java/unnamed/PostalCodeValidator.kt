package unnamed

/** The check of a postal code: the [pattern] it must match whole (the job form matches it itself). */
class PostalCodeValidator(val pattern: String)
