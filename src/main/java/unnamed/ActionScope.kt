package unnamed

/** The name some forms use for [ValidationResult]. */
typealias ActionScope = ValidationResult

/** The name some forms use for [ValidationError]. */
typealias ErrorMessage = ValidationError
