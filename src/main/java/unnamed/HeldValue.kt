package unnamed

/** The value a [ValueHolder] or [ValueHolder7] holds: any value, or none. */
typealias HeldValue = Any?
