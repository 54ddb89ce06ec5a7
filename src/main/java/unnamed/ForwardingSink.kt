/*
 * A byte sink that passes `write`, `flush`, `timeout` and `close` straight to a wrapped sink.
 * Subclasses override single calls to intercept them.
 */
package unnamed

abstract class ForwardingSink(
    @get:JvmName("delegate")
    val delegate: ByteSink
) : ByteSink {
    @Deprecated("")
    fun _deprecated_delegate(): ByteSink = delegate

    override fun write(source: Buffer2, byteCount: Long) {
        delegate.write(source, byteCount)
    }

    override fun flush() {
        delegate.flush()
    }

    override fun timeout(): Timeout = delegate.timeout()

    override fun close() {
        delegate.close()
    }

    /**
     * Prints as the subclass's simple name around the delegate, such as "MySink(<delegate>)".
     */
    override fun toString(): String = javaClass.simpleName + "(" + delegate + ")"
}
