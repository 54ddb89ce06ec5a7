package unnamed

/**
 * Interface for cleaning up or disposing of any resources or backing data structures.
 */
internal interface Disposable2 {
    /**
     * Frees resources held by the implementer; callers should not use it afterwards.
     */
    public fun dispose()
}
