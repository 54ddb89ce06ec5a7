package unnamed

/**
 * Interface used to release held resources.
 */
interface ResourceCloser {

    /** Release relevant resources. */
    fun close()
}
