package unnamed

import okio.Source

suspend fun Source.runWithSuppressed(block: suspend (Source, Throwable?) -> Unit, cause: Throwable?) {
    try {
        block(this, cause)
    } catch (thrown: Throwable) {
        // Keeps the original cause attached to the failure of the block.
        if (cause != null && cause !== thrown) thrown.addSuppressed(cause)
        throw thrown
    }
}
