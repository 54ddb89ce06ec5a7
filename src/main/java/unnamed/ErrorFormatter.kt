package unnamed

/** The error mapper under the name some screens inject it by. */
typealias ErrorFormatter = ErrorMapper
