/*
 * An inline value class holding either a sent value or a Failed marker; Closed is a Failed that
 * also keeps the close cause. getOrNull gives null for every Failed, Closed included.
 */
package unnamed

@JvmInline
public value class ChannelResult<out T>
public constructor(
    public val value: Any?
) {
    public open class Failed {

        override fun toString(): String = "Failed"
    }

    public class Closed(

        @JvmField
        public val cause: Throwable?
    ) : Failed() {
        override fun equals(other: Any?): Boolean =
            other is Closed && cause == other.cause

        /**
         * A null cause hashes to 0 through Kotlin's nullable hashCode.
         */
        override fun hashCode(): Int = cause.hashCode()

        override fun toString(): String = "Closed($cause)"
    }

    public fun getOrNull(): T? {
        return if (value is Failed) null else value as T
    }

    override fun toString(): String =
        if (value is Closed) value.toString() else "Value($value)"

    public companion object {
        @JvmField
        public val FAILED = Failed()
    }
}
