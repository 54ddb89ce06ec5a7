package unnamed

/** The payload a [ValueHolder6] exposes; nothing reads a member of it. */
interface Payload
