package unnamed

import java.util.concurrent.atomic.AtomicInteger

/**
 * Holds one AtomicInteger, starting at zero, whose updates are atomic across threads.
 */
class RequestCounter {
    val counter = AtomicInteger(0)
}
