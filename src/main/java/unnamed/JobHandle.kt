/*
 * Deprecated interface that exposes a parent lookup and cancellation with a cause.
 */
package unnamed

@Deprecated(message = "")
public interface JobHandle : i43 {

    public fun getParent(): ch5?

    public fun cancelWith(cause: Throwable): Boolean
}
