package unnamed

/** The string lookup handed to the withdrawal form (ContextCombiner kind 0 builds it). */
class ApiClientHolder(val repository: StringResourceLookup)
