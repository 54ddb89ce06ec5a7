/*
 * A deprecated interface that exposes a cancellation exception and extends Key2.
 */
package unnamed

import java.util.concurrent.CancellationException

@Deprecated("")
public interface ChannelJob : Key2 {
    public val cancellationException: CancellationException
}
