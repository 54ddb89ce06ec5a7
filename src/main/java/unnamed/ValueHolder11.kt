package unnamed

/**
 * A value holder whose [value] is read-only.
 */
interface ValueHolder11<T> {
    /**
     * Read-only here; implementations may still change what it returns.
     */
    public val value : T

}
