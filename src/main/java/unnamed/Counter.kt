package unnamed

import java.util.concurrent.atomic.AtomicInteger

/** Holds an [AtomicInteger] that starts at zero. */
class Counter {
  /**
   * Atomic access lets threads increment it without extra locking.
   */
  val counter = AtomicInteger(0)
}
